/*
 * Content-type function that reports null for every item.
 */
package com.raldeza.me.ui.screens.select_auth

internal object NullContentType : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
