/*
 * Turns a per-item content-type function into the index lookup that lazy lists call.
 */
package com.raldeza.me.ui.screens.main.campaign

class ItemContentTypeOf(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
