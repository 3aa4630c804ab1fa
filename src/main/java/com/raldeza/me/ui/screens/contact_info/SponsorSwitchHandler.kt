/*
 * Switch callback that stores the value in sponsorChecked before sending it as a
 * NotifySwitchChanged event.
 */
package com.raldeza.me.ui.screens.contact_info

import androidx.compose.runtime.MutableState

fun sponsorSwitchHandler(
    handleEvent: (ContactInfoContract.Event) -> Unit,
    sponsorChecked: MutableState<Boolean>
) = { value: Boolean ->
    sponsorChecked.value = value
    handleEvent(ContactInfoContract.Event.NotifySwitchChanged(value))
}
