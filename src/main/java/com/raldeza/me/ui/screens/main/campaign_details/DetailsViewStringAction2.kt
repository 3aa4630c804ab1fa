/*
 * A singleton String callback that does nothing when it is invoked.
 */
package com.raldeza.me.ui.screens.main.campaign_details

internal object DetailsViewStringAction2 : Function1<String, Unit> {
    override fun invoke(it: String) {}
}
