/*
 * Display data for one top tab: its position, label, counter value and the counter's colours.
 */
package com.raldeza.me.ui.screens.main.campaign

import androidx.compose.ui.graphics.Color

internal data class TopTab(
    val index: Int,
    val name: String,
    val count: Int,
    val counterColor: Color,
    val textCounterColor: Color,
)
