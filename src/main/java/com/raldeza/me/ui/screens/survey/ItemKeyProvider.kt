/*
 * Turns an index into a key by applying key to items[index]; out-of-range indices throw.
 */
package com.raldeza.me.ui.screens.survey

class ItemKeyProvider(
    private val key: Function1<Any?, Any>,
    private val items: List<Any?>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return this.key.invoke(this.items[index])
    }
}
