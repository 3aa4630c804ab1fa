/*
 * Reusable Compose input fields built on Material TextField and OutlinedTextField, sharing one
 * look: a 4dp rounded shape, the theme background and transparent indicator lines. LockedInput and
 * DateInputText draw disabled fields that never edit themselves; a tap on the field or its
 * trailing icon calls back to the caller, who picks the value and passes it back in. The two Input
 * overloads are controlled fields, so the caller must store each value sent to onValueChange and
 * pass it back, or the text will not change on screen. The two dropdown composables keep their
 * selection in their own remembered state and report it to no one, and the previews at the end
 * render sample instances.
 */
package com.raldeza.me.ui.components.input

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import com.raldeza.me.R
import com.raldeza.me.extensions.toTextDate
import com.raldeza.me.ui.theme.SoundMeTheme
import com.raldeza.me.ui.theme.captionTextColor
import com.raldeza.me.ui.theme.extColors
import java.util.Calendar
import java.util.Date

/**
 *  Locked input widget.
 */
@Composable
fun LockedInput(
    modifier: Modifier = Modifier,
    text: String? = null,
    hint: String,
    onClick: () -> Unit
) {
    // Because enabled is false, the field takes no focus or typing, so the empty onValueChange
    // never receives edits and the disabled colors (disabledTextColor, disabledLabelColor) are the
    // ones shown. A null text shows as an empty field with just the hint label. Both the
    // whole-field clickable and the trailing icon call the same onClick.
    TextField(
        value = text ?: "",
        onValueChange = {

        }, trailingIcon = {
            IconButton(onClick = onClick) {
                // The right-arrow icon only signals that tapping opens another screen or chooser;
                // its content description is the string "back".
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_right),
                    contentDescription = "back",
                    tint = MaterialTheme.extColors.gray
                )
            }
        },
        label = {
            Text(hint)
        },
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        enabled = false,
        shape = RoundedCornerShape(4.dp),
        colors = TextFieldDefaults.textFieldColors(
            textColor = MaterialTheme.extColors.gray,
            disabledTextColor = MaterialTheme.extColors.text,
            backgroundColor = MaterialTheme.extColors.background,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
            disabledLabelColor = captionTextColor
        )
    )
}

/**
 * Plain-string controlled field: text is shown as given and each keystroke goes to onValueChange.
 * Defaults are Words capitalization, autocorrect off and the Next IME action, and only onNext and
 * onDone are wired to the keyboard actions. isError is passed to TextField, so the error colors
 * replace the normal ones while it is true.
 */
@Composable
fun Input(
    modifier: Modifier = Modifier,
    text: String = "",
    hint: String,
    singleLine: Boolean = false,
    keyboardType: KeyboardType = KeyboardType.Text,
    capitalization: KeyboardCapitalization = KeyboardCapitalization.Words,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    imeAction: ImeAction = ImeAction.Next,
    onNext: KeyboardActionScope.() -> Unit = { },
    onDone: KeyboardActionScope.() -> Unit = { },
    isError: Boolean = false,
    errorText: String? = null,
    onValueChange: (String) -> Unit
) {
    // The caller's modifier goes to the TextField inside, not to this Column, so sizing and
    // padding from the caller apply to the field itself.
    Column {
        TextField(
            value = text,
            onValueChange = onValueChange,
            modifier = modifier.fillMaxWidth(),
            label = {
                Text(hint)
            },
            isError = isError,
            visualTransformation = visualTransformation,
            keyboardOptions = KeyboardOptions(
                capitalization = capitalization,
                autoCorrect = false,
                keyboardType = keyboardType,
                imeAction = imeAction
            ),
            keyboardActions = KeyboardActions(onDone = onDone, onNext = onNext),
            singleLine = singleLine,
            shape = RoundedCornerShape(4.dp),
            colors = TextFieldDefaults.textFieldColors(
                textColor = MaterialTheme.extColors.gray,
                disabledTextColor = Color.Transparent,
                backgroundColor = MaterialTheme.extColors.background,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
            )
        )
    }

}

/**
 * Same field as the String overload, but it takes a TextFieldValue, which carries selection and
 * composition along with the text. The caller can therefore also control the cursor, for example
 * placing it at the end after setting the text in code.
 */
@Composable
fun Input(
    modifier: Modifier = Modifier,
    value: TextFieldValue,
    hint: String,
    singleLine: Boolean = false,
    keyboardType: KeyboardType = KeyboardType.Text,
    capitalization: KeyboardCapitalization = KeyboardCapitalization.Words,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    imeAction: ImeAction = ImeAction.Next,
    onNext: KeyboardActionScope.() -> Unit = { },
    onDone: KeyboardActionScope.() -> Unit = { },
    isError: Boolean = false,
    errorText: String? = null,
    onValueChange: (TextFieldValue) -> Unit
) {
    Column {
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier.fillMaxWidth(),
            label = {
                Text(hint)
            },
            isError = isError,
            visualTransformation = visualTransformation,
            keyboardOptions = KeyboardOptions(
                capitalization = capitalization,
                autoCorrect = false,
                keyboardType = keyboardType,
                imeAction = imeAction
            ),
            keyboardActions = KeyboardActions(onDone = onDone, onNext = onNext),
            singleLine = singleLine,
            shape = RoundedCornerShape(4.dp),
            colors = TextFieldDefaults.textFieldColors(
                textColor = MaterialTheme.extColors.gray,
                disabledTextColor = Color.Transparent,
                backgroundColor = MaterialTheme.extColors.background,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
            )
        )
    }

}

/**
 * Read-only date display: the text comes from the toTextDate extension, and a null date shows an
 * empty field with the hint label. Because the field is disabled, the user can only pick a date
 * through onClick.
 */
@Composable
fun DateInputText(
    modifier: Modifier = Modifier,
    date: Date? = null,
    hint: String,
    isError: Boolean = false,
    onClick: (date: Date?) -> Unit
) {
    TextField(
        value = date?.toTextDate() ?: "", onValueChange = {

        }, trailingIcon = {
            IconButton(onClick = {
                onClick(date)
            }) {
                // The calendar icon passes the current date, possibly null, to onClick, the same
                // as a tap on the field body, so a picker can open on the date already shown.
                Icon(painter = painterResource(R.drawable.ic_calendar), "date")
            }
        },
        label = {
            Text(hint)
        }, modifier = modifier
            .fillMaxWidth()
            .clickable {
                // A tap anywhere on the disabled field sends the same date as the icon does.
                onClick(date)
            },
        enabled = false, isError = isError, keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number
        ), shape = RoundedCornerShape(4.dp), colors = TextFieldDefaults.textFieldColors(
            textColor = MaterialTheme.extColors.gray,
            disabledTextColor = MaterialTheme.extColors.text,
            backgroundColor = MaterialTheme.extColors.background,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
            disabledLabelColor = captionTextColor
        )
    )
}

/**
 * Exposed dropdown whose first item starts out selected, so suggestions must not be empty, or the
 * read of index 0 throws. The state is remembered with no key, so if suggestions changes later,
 * the shown text keeps its old value. Because the field is readOnly, a selection can only come
 * from a menu item, and the label is always the fixed text "Width Selector".
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DropDownInputField(
    modifier: Modifier = Modifier,
    suggestions : List<String>

) {
    // Declaring a boolean value to store/manage our dropdown's expand and collapse state.
    val expanded = remember { mutableStateOf(false) }

    // Declaring a string value to store our selected item.
    val selectedOptionText = remember { mutableStateOf(suggestions[0]) }

    // Box composeable to position our textfield and dropdownmenu.
    ExposedDropdownMenuBox(expanded = expanded.value,
        // Setting the state to expand/collapse when ExposedDropdownMenuBox is clicked.
        onExpandedChange = { expanded.value = !expanded.value }) {
        // Textfield to show selected value/item from the dropdown items.
        OutlinedTextField(
            value = selectedOptionText.value,
            onValueChange = {
                selectedOptionText.value = it
            },
            readOnly = true,
            label = {
                Box(
                    Modifier.fillMaxWidth().background(Color.White),
                    contentAlignment = Alignment.CenterStart
                ) { Text("Width Selector", modifier = Modifier.background(Color.White)) }
            },
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            // Setting the trailing icon state of our textfield to expand and collapsed state.
            trailingIcon = {
                ExposedDropdownMenuDefaults.TrailingIcon(
                    expanded = expanded.value
                )
            }
        )

        // Composable to show list of items in our dropdown.
        ExposedDropdownMenu(expanded = expanded.value, // getting the expanded state.
            // Changing the state when the dropdown is dismissed/collapsed.
            onDismissRequest = { expanded.value = false }) {

            // When the dropdown is expanded , we need to iterate on each item, here item is the string.
            suggestions.forEach { item ->
                DropdownMenuItem(
                    onClick = {
                        // Setting our selected in the TextField. i.e selectedOptionText
                        selectedOptionText.value = item
                        // Hiding the dropdown on selecting one of the item
                        expanded.value = false
                    },
                    modifier = Modifier
                        .fillMaxWidth(),
                ) {
                    // Item here is string from our list of items and setting in the text of dropdown menu.
                    Text(text = item, modifier = Modifier.align(Alignment.CenterVertically))
                }
            }
        }
    }

}

/**
 * Dropdown with a free-text field: the user can type any text or pick a suggestion, and either one
 * replaces selectedText. It starts empty, and the menu opens only through the trailing arrow icon,
 * not by tapping the field.
 */
@Composable
fun DropdownInput(modifier: Modifier = Modifier, suggestions : List<String>) {

    // Toggled by the icon's clickable, cleared on dismiss or selection.
    var expanded by remember { mutableStateOf(false) }
    var selectedText by remember { mutableStateOf("") }
    // Measured field size in pixels; it starts at Size.Zero and is filled in once the field has
    // been laid out.
    var textfieldSize by remember { mutableStateOf(Size.Zero) }

    // The arrow turns 180 degrees while the menu is open, so it points up.
    val icon = Icons.Filled.ArrowDropDown

    Column(modifier = modifier) {
        // onGloballyPositioned stores the measured size, and the state change recomposes the menu
        // with the real width.
        OutlinedTextField(
            value = selectedText,
            onValueChange = { selectedText = it },
            modifier = Modifier.fillMaxWidth()
                .onGloballyPositioned { coordinates ->
                    //This value is used to assign to the DropDown the same width
                    textfieldSize = coordinates.size.toSize()
                },
            label = {Text("Label")},
            trailingIcon = {
                Icon(icon,"contentDescription",
                    Modifier.rotate(if (expanded) 180f else 0f).clickable { expanded = !expanded })
            }
        )
        // The menu width is the field width turned from pixels to dp with the current density. For
        // example, a field 1080px wide at density 2.75 gives a menu about 392.7dp wide, so the
        // menu lines up with the field.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier
                .width(with(LocalDensity.current){textfieldSize.width.toDp()})
        ) {
            // Choosing an item copies its text into the field and closes the menu.
            suggestions.forEach { label ->
                DropdownMenuItem(onClick = {
                    selectedText = label
                    expanded = false
                }) {
                    Text(text = label)
                }
            }
        }
    }
}

@Preview
@Composable
fun PreviewDropDown() {
    // The list holds one element, the whole comma-joined string, so the preview menu shows a
    // single entry "One,Two,Three,four".
    DropdownInput(suggestions = listOf("One,Two,Three,four"))
}




@Preview
@Composable
fun PreviewLockedInput() {
    // Unlike PreviewDate, this preview is not wrapped in SoundMeTheme, so extColors comes from
    // whatever MaterialTheme provides outside that theme.
    LockedInput(
        modifier = Modifier,
        text = "US", hint = "Country", onClick = {

        })
}

@Preview
@Composable
fun PreviewDate() {
    // The theme wrapper supplies the extColors used for the field's text and background.
    SoundMeTheme {
        // Passes the current time, so the preview shows today's date as toTextDate formats it.
        DateInputText(date = Calendar.getInstance().time,
            hint = "Date of birth",
            onClick = {

            })
    }
}

@Preview
@Composable
fun InputPreview() {
    // Empty text with isError set shows the hint as a placeholder drawn in the error colors.
    Input(text = "", hint = "123", onValueChange = {
    }, isError = true)
}
