/*
 * Content-type function that returns null for every item it gets.
 */
package com.raldeza.me.ui.screens.survey

class NullItemContentType : Function1<Any?, Any?>  {
    override fun invoke(it: Any?): Nothing? = null
}
