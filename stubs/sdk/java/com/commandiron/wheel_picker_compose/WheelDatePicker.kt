// Stand-in for commandiron WheelPickerCompose (com.commandiron.wheel_picker_compose.WheelDatePicker):
// three columns (day, month, year), each with up / down buttons around its value on the selector
// row. The date never passes maxDate; onSnappedDate gets the shown date when the picker appears
// and after every change.
package com.commandiron.wheel_picker_compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.commandiron.wheel_picker_compose.core.SelectorProperties
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

@Composable
fun WheelDatePicker(
    startDate: LocalDate,
    maxDate: LocalDate,
    textColor: Color,
    selectorProperties: SelectorProperties,
    onSnappedDate: (LocalDate) -> Unit,
) {
    var date by remember { mutableStateOf(minOf(startDate, maxDate)) }
    LaunchedEffect(Unit) { onSnappedDate(date) }
    val step: (LocalDate) -> Unit = { moved ->
        val next = minOf(moved, maxDate)
        if (next != date) {
            date = next
            onSnappedDate(next)
        }
    }

    Box(contentAlignment = Alignment.Center) {
        if (selectorProperties.enabled) {
            Box(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .height(40.dp)
                    .background(selectorProperties.color, selectorProperties.shape)
            )
        }
        Row(horizontalArrangement = Arrangement.spacedBy(24.dp), verticalAlignment = Alignment.CenterVertically) {
            // Each click moves a column by a single step; the library's columns are wheels that
            // are scrolled and snap.
            WheelColumn("day", date.dayOfMonth.toString(), textColor, { step(date.plusDays(1)) }, { step(date.minusDays(1)) })
            WheelColumn(
                "month",
                date.month.getDisplayName(TextStyle.SHORT, Locale.getDefault()),
                textColor,
                { step(date.plusMonths(1)) },
                { step(date.minusMonths(1)) },
            )
            WheelColumn("year", date.year.toString(), textColor, { step(date.plusYears(1)) }, { step(date.minusYears(1)) })
        }
    }
}

@Composable
private fun WheelColumn(unit: String, value: String, textColor: Color, onNext: () -> Unit, onPrevious: () -> Unit) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        IconButton(onClick = onNext) {
            Icon(Icons.Default.KeyboardArrowUp, contentDescription = "Next $unit", tint = textColor)
        }
        Text(text = value, color = textColor)
        IconButton(onClick = onPrevious) {
            Icon(Icons.Default.KeyboardArrowDown, contentDescription = "Previous $unit", tint = textColor)
        }
    }
}
