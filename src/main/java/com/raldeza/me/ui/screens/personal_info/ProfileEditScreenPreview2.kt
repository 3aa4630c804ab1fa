/*
 * Previews ProfileEditScreen with the same arguments as ProfileEditScreenPreview, but in night
 * mode, so the dark theme renders.
 */
package com.raldeza.me.ui.screens.personal_info

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.compose.rememberNavController

/**
 * The flags are combined with a bitwise or, so the preview is night mode and also the normal UI
 * type.
 */
@Preview("HomeScreenPreview_Dark", uiMode = Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL)
@Composable
fun ProfileEditScreenPreview2() {
    ProfileEditScreen(rememberNavController(), {},null, PersonalInfoContract.State())
}
