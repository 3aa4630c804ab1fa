/*
 * One numbered instruction step: a section label, string resource text and an optional drawable
 * image.
 */
package com.raldeza.me.ui.screens.statistic.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class InstructionsItem(
    val section: String,
    @StringRes val description: Int,
    @DrawableRes val image: Int? = null
)
