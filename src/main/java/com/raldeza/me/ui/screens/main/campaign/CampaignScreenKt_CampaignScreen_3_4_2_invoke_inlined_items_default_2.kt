/*
 * Turns a list index into a key by applying key to items[index]; an out-of-range index throws.
 */
package com.raldeza.me.ui.screens.main.campaign

class `CampaignScreenKt$CampaignScreen$3$4$2$invoke$$inlined$items$default$2`(
    private val key: Function1<Any?, Any>,
    private val items: List<Any?>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key.invoke(items[index])
    }
}
