/*
 * Maps a lazy-list index to the key of the item at that position.
 */
package com.raldeza.me.ui.screens.survey

class LazyItemKeyLookup(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
