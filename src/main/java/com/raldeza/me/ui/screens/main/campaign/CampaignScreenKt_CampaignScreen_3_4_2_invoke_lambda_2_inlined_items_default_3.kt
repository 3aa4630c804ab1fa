/*
 * Looks up items[index] and returns whatever contentType gives for it, null included.
 */
package com.raldeza.me.ui.screens.main.campaign

class `CampaignScreenKt$CampaignScreen$3$4$2$invoke$lambda$2$$inlined$items$default$3`(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
