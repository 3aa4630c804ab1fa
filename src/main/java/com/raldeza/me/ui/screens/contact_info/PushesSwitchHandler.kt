/*
 * Switch callback that first stores the new value in the given state, then reports it as
 * PushesSwitchChanged.
 */
package com.raldeza.me.ui.screens.contact_info

import androidx.compose.runtime.MutableState

fun pushesSwitchHandler(
    handleEvent: (ContactInfoContract.Event) -> Unit,
    subscribeChecked: MutableState<Boolean>
) = { value: Boolean ->
    subscribeChecked.value = value
    handleEvent(ContactInfoContract.Event.PushesSwitchChanged(value))
}
