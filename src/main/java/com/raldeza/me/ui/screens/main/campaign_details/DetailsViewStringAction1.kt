/*
 * A no-op callback that takes a String and discards it unused.
 */
package com.raldeza.me.ui.screens.main.campaign_details

internal object DetailsViewStringAction1 : Function1<String, Unit> {
    override fun invoke(it: String) {}
}
