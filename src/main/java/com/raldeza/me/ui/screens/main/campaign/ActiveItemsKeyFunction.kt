/*
 * Maps a list index to the key of the item at that index.
 */
package com.raldeza.me.ui.screens.main.campaign

private class ActiveItemsKeyFunction(val key: (Any?) -> Any?, val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? =
        key(items[index])

}
