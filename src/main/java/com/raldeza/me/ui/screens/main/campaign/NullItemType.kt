/*
 * Content-type function that returns null for any item given.
 */
package com.raldeza.me.ui.screens.main.campaign

object NullItemType : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
