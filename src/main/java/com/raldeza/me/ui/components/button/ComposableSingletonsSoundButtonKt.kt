/*
 * Holds three composable lambdas with click handlers that do nothing: SoundButton with a long
 * label, and SoundButtonWithTrailingIcon with a short label and with a long one. Each is built
 * once, when the object is first accessed, wrapped by composableLambdaInstance with a fixed
 * integer key, and cast to (Composer, Int) -> Unit.
 */
package com.raldeza.me.ui.components.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared composable lambdas for the SoundButton previews.
@Suppress("FunctionNaming", "UNCHECKED_CAST")
internal object `ComposableSingletons$SoundButtonKt` {
    internal var lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(
        -1014863362, false,
    ) @Composable {
        SoundButton(
            text = "Stop earn money with Sound and delete my account",
            onClick = {},
        )
    } as (Composer, Int) -> Unit
    internal var lambda_2: (Composer, Int) -> Unit = composableLambdaInstance(
        -802634014, false,
    ) @Composable {
        SoundButtonWithTrailingIcon(
            text = "Next",
            onClick = {},
        )
    } as (Composer, Int) -> Unit
    internal var lambda_3: (Composer, Int) -> Unit = composableLambdaInstance(
        501759715, false,
    ) @Composable {
        // Same component and empty click as lambda_2, changing only the label from short to long.
        SoundButtonWithTrailingIcon(
            text = "Stop earn money with Sound and delete my account",
            onClick = {},
        )
    } as (Composer, Int) -> Unit
}
