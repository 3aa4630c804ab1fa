package com.raldeza.me.ui.screens.error

/**
 * Counts the starts that failed in a row. Splash asks isEnough() on each failure; once it is true
 * the session is cleared and the count starts again.
 */
object ErrorCounter {
    private const val MAX_FAILED_STARTS = 3
    private var failedStarts = 0

    fun isEnough(): Boolean = ++failedStarts >= MAX_FAILED_STARTS

    fun reset() {
        failedStarts = 0
    }
}
