/*
 * Turns an index into a content type by applying contentType to items[index]; out-of-range indices
 * throw.
 */
package com.raldeza.me.ui.screens.survey

class ItemContentTypeProvider(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return this.contentType.invoke(this.items[index])
    }
}
