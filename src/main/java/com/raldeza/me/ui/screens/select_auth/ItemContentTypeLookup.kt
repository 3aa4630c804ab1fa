/*
 * Maps a list index to the content type of the item at that index, which may be null.
 */
package com.raldeza.me.ui.screens.select_auth

public class ItemContentTypeLookup(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
