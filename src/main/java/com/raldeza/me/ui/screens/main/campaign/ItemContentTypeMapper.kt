/*
 * Gives a lazy list the content type of the item at each index.
 */
package com.raldeza.me.ui.screens.main.campaign

internal class ItemContentTypeMapper(
    val contentType: (Any) -> Any?,
    val items: List<Any>,
) : Function1<Int, Any?> {

    override operator fun invoke(index: Int): Any? = contentType(items[index])
}
