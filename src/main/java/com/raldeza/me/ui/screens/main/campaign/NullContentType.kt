/*
 * Returns null for any item, so all items share one content type.
 */
package com.raldeza.me.ui.screens.main.campaign

internal object NullContentType : Function1<Any?, Nothing?> {

    override operator fun invoke(item: Any?): Nothing? = null
}
