/*
 * Content-type function that returns null for every item it receives.
 */
package com.raldeza.me.ui.screens.survey

object NoContentType : (Any?) -> Nothing? {
    override fun invoke(it: Any?): Nothing? = null
}
