/*
 * Gives null back for any argument, ignoring what it receives.
 */
package com.raldeza.me.ui.screens.main.campaign

object `CampaignScreenKt$CampaignScreen$3$4$2$invoke$lambda$2$$inlined$items$default$1` :
    Function1<Any?, Void?> {
    override fun invoke(it: Any?): Void? = null
}
