// Stand-in for commandiron WheelPickerCompose (com.commandiron.wheel_picker_compose.core): how the
// selector row behind the picked values looks.
package com.commandiron.wheel_picker_compose.core

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

class SelectorProperties internal constructor(val enabled: Boolean, val shape: Shape, val color: Color)

object WheelPickerDefaults {
    fun selectorProperties(enabled: Boolean, shape: Shape, color: Color): SelectorProperties =
        SelectorProperties(enabled, shape, color)
}
