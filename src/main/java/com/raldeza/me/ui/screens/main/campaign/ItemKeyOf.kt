/*
 * Turns a per-item key function into an index lookup for lazy lists.
 */
package com.raldeza.me.ui.screens.main.campaign

class ItemKeyOf(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
