/*
 * Turns a per-item content-type function into one indexed by list position.
 */
package com.raldeza.me.ui.screens.main.campaign

private class CampaignScreenContentTypeFunction(val contentType: (Any?) -> Any?, val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? =
        contentType(items[index])

}
