/*
 * Returns a callback that ignores its string and asks for the email-verify sheet.
 */
package com.raldeza.me.ui.screens.contact_info

fun emailResultTypeHandler(handleEvent: (ContactInfoContract.Event) -> Unit) = { _: String ->
    handleEvent(ContactInfoContract.Event.ShowEmailVerifyBottomSheet)
}
