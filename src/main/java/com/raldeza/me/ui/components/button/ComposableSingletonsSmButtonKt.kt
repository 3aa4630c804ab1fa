/*
 * Holds four composable lambdas, each rendering one button variant with fixed text and a click
 * handler that does nothing: SmButtonArrow disabled, SmButtonArrow enabled with a long label,
 * SmButtonImage disabled, and FlatSmButton. Each lambda is built once, when the object is first
 * accessed, and is cast to (Composer, Int) -> Unit so it can be called with a Composer directly.
 */
package com.raldeza.me.ui.components.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared composable lambdas for the SmButton previews.
@Suppress("FunctionNaming", "UNCHECKED_CAST")
internal object `ComposableSingletons$SmButtonKt` {
    /**
     * The integer and false are the key and tracking flag passed to composableLambdaInstance,
     * which wraps the block as a single instance held by this object.
     */
    internal var lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(
        -606838287, false,
    ) @Composable {
        SmButtonArrow(
            enabled = false,
            text = "Connect TikTok account",
            onClick = {},
        )
    } as (Composer, Int) -> Unit
    internal var lambda_2: (Composer, Int) -> Unit = composableLambdaInstance(
        1416262385, false,
    ) @Composable {
        SmButtonArrow(
            text = "Stop earn money with Sound and delete my account",
            onClick = {},
        )
    } as (Composer, Int) -> Unit
    internal var lambda_3: (Composer, Int) -> Unit = composableLambdaInstance(
        -1177051863, false,
    ) @Composable {
        SmButtonImage(
            enabled = false,
            text = "Image Button", onClick = {},
        )
    } as (Composer, Int) -> Unit
    internal var lambda_4: (Composer, Int) -> Unit = composableLambdaInstance(
        -1618573707, false,
    ) @Composable {
        FlatSmButton(
            text = "Connect TikTok account", onClick = {},
        )
    } as (Composer, Int) -> Unit
}
