/*
 * Opens the terms of service page in a Custom Tab with default options, launching it from the
 * stored Context each time it is invoked.
 */
package com.raldeza.me.ui.screens.settings

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

private class TermsOfUseAction(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        val builder = CustomTabsIntent.Builder().build()
        builder.launchUrl(context, Uri.parse("https://musicapp.example/page/terms-of-service"))
    }
}
