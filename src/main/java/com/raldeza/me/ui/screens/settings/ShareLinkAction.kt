/*
 * Adapts shareLink to a no-argument function by holding the Context it needs.
 */
package com.raldeza.me.ui.screens.settings

import android.content.Context

private class ShareLinkAction(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        shareLink(context)
    }
}
