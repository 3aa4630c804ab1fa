/*
 * Switch callback that updates subscribeChecked so the UI reflects the toggle, then sends a
 * SubscribeSwitchChanged event.
 */
package com.raldeza.me.ui.screens.contact_info

import androidx.compose.runtime.MutableState

fun subscribeSwitchHandler(
    handleEvent: (ContactInfoContract.Event) -> Unit,
    subscribeChecked: MutableState<Boolean>
) = { value: Boolean ->
    subscribeChecked.value = value
    handleEvent(ContactInfoContract.Event.SubscribeSwitchChanged(value))
}
