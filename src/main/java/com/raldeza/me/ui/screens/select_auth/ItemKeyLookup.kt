/*
 * Turns a per-item key function into a lookup by index; an index outside items throws.
 */
package com.raldeza.me.ui.screens.select_auth

public class ItemKeyLookup(
    private val key: Function1<Any?, Any>,
    private val items: List<Any?>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
