/*
 * A do-nothing (String) -> Unit object that ignores its argument entirely.
 */
package com.raldeza.me.ui.screens.main.campaign_details

internal object DetailsViewStringAction3 : Function1<String, Unit> {
    override fun invoke(it: String) {}
}
