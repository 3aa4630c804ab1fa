/*
 * Resolves a list index to the key of the item stored there.
 */
package com.raldeza.me.ui.screens.main.campaign

private class CampaignScreenKeyFunction(val key: (Any?) -> Any?, val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? =
        key(items[index])

}
