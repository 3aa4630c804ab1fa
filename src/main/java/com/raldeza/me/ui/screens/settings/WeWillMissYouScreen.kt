/*
 * Declares a composable that draws only the shared main background with empty content, plus a
 * preview of an empty themed block.
 */
package com.raldeza.me.ui.screens.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.raldeza.me.ui.components.MainBackground
import com.raldeza.me.ui.theme.SoundMeTheme

@Composable
fun WeWillMissYouScreen() {
    MainBackground {

    }
}
@Preview
@Composable
fun WeWillMissYouPreview() {
    SoundMeTheme {
    }
}
