/*
 * Int callback that ignores its argument and does nothing.
 */
package com.raldeza.me.ui.screens.main.campaign

internal object NoOpIntCallback : (Int) -> Unit {
    override fun invoke(value: Int) {}
}
