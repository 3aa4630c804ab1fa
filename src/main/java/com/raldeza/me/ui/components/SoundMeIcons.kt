/*
 * Holds shared icon composables; icBack draws the ic_backward drawable as a Material icon,
 * labelled "Back" for accessibility services.
 */
package com.raldeza.me.ui.components

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.raldeza.me.R

object SoundMeIcons {

    @Composable
    fun icBack() {
        Icon(painter = painterResource(id = R.drawable.ic_backward), contentDescription = "Back")
    }
}
