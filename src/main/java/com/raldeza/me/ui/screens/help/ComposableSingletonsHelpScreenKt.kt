/*
 * Keeps composable lambdas built once with composableLambdaInstance in a singleton, so the help
 * screen reuses the same instances. One lambda nests another: the background wrapper reads
 * lambda_2 each time it runs, so reassigning that var changes what the wrapper draws.
 */
package com.raldeza.me.ui.screens.help

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raldeza.me.ui.components.MainBackground
import com.raldeza.me.ui.screens.help.items.ExpandableHelpItem
import com.raldeza.me.ui.theme.manrope
import com.raldeza.me.ui.theme.primary

// Shared composable lambdas used by the help screen
internal object `ComposableSingletons$HelpScreenKt` {

    // Label of the outlined button
    internal var lambda_1: @Composable RowScope.() -> Unit = composableLambdaInstance(2005217301, false, @Composable { _: RowScope ->
        Text("It does not help", color = primary, fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = manrope, letterSpacing = 1.sp)
    }) as @Composable RowScope.() -> Unit

    /**
     * Shows the collapsed help item at rest: zero expand height, zero transition, dark theme, a
     * no-op toggle and a fixed sample item.
     */
    internal var lambda_2: @Composable () -> Unit = composableLambdaInstance(857755773, false, @Composable {
        CollapsedContent(expandAreaHeight = 0.dp, transition = 0f, toggleButton = {}, isDarkTheme = true, item = ExpandableHelpItem(1, "Example very long text for a test long the same as Burj Khalifa ", "asdadasd"))
    }) as @Composable () -> Unit

    internal var lambda_3: @Composable () -> Unit = composableLambdaInstance(913594418, false, @Composable {
        MainBackground {
            // Read when the wrapper composes, so it draws whatever lambda_2 holds at that moment.
            lambda_2()
        }
    }) as @Composable () -> Unit

    /**
     * The body is empty, so invoking this emits no UI.
     */
    internal var lambda_4: @Composable () -> Unit = composableLambdaInstance(-584970302, false, @Composable {
    }) as @Composable () -> Unit
}
