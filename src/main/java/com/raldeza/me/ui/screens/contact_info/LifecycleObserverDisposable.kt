/*
 * Returned from a DisposableEffect; on disposal it unregisters the observer from the owner's
 * lifecycle so it stops receiving events.
 */
package com.raldeza.me.ui.screens.contact_info

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
): DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
