/*
 * Receives an exception with a message and title and does nothing with them.
 */
package com.raldeza.me.ui.screens.main.campaign

internal object CampaignsErrorHandler : (Throwable, String, String) -> Unit {
    override fun invoke(exception: Throwable, message: String, title: String) {
        // Errors are ignored.
    }
}
