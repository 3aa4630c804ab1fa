/*
 * Content-type function that gives null for any item it receives.
 */
package com.raldeza.me.ui.screens.main.campaign

private object CampaignScreenNullContentType : Function1<Any?, Void?> {
    override fun invoke(item: Any?): Void?  = null
}
