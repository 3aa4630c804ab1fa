/*
 * A shared no-op callback that fills any () -> Unit parameter.
 */
package com.raldeza.me.ui.screens.main.campaign_details

internal object DetailsViewAction : Function0<Unit> {
    override fun invoke() {}
}
