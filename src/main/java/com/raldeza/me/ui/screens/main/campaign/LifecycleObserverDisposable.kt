/*
 * Returned from a DisposableEffect. On disposal it unregisters the observer from the owner's
 * lifecycle, so the observer stops getting events once the effect leaves composition.
 */
package com.raldeza.me.ui.screens.main.campaign

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

private class LifecycleObserverDisposable(val lifecycleOwner: LifecycleOwner, val observer: LifecycleEventObserver) :
    DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }

}
