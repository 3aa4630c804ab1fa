/*
 * Keeps a lifecycle observer attached to the current lifecycle owner while this composable is in
 * the composition, removing it when the composable leaves.
 */
package com.raldeza.me.ui.compose.effect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LifecycleObserver

@Composable
fun LifecycleEventsHandler(
    lifecycleObserver: LifecycleObserver
) {
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed only on the owner, so a new owner removes the observer from the old lifecycle and adds
    // it to the new one, while a new observer argument alone does not.
    DisposableEffect(lifecycleOwner) {
        val lifecycle = lifecycleOwner.lifecycle
        lifecycle.addObserver(lifecycleObserver)

        onDispose {
            lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
        }
    }
}
