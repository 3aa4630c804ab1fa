/*
 * Gives a lazy list a key computed from the item at each index.
 */
package com.raldeza.me.ui.screens.main.campaign

internal class ItemKeyMapper(
    val key: (Any) -> Any,
    val items: List<Any>,
) : Function1<Int, Any> {

    override operator fun invoke(index: Int): Any = key(items[index])
}
