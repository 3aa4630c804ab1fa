/*
 * Content-type function that returns null for every item, whatever its type.
 */
package com.raldeza.me.ui.screens.main.campaign

private object ActiveItemsNullContentType : Function1<Any?, Void?> {
    override fun invoke(item: Any?): Void?  = null
}
