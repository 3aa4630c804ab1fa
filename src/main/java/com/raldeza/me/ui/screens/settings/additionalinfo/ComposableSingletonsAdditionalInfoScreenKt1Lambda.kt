/*
 * Event handler that accepts any contract event and ignores it.
 */
package com.raldeza.me.ui.screens.settings.additionalinfo

internal object ComposableSingletonsAdditionalInfoScreenKt1Lambda : (AdditionalInfoContract.Event) -> Unit {
    override fun invoke(it: AdditionalInfoContract.Event) {}
}
