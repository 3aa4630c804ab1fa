/*
 * Previews ProfileEditScreen under the normal UI mode type, with a new nav controller, an empty
 * lambda, null and default State.
 */
package com.raldeza.me.ui.screens.personal_info

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.compose.rememberNavController

@Preview(uiMode = Configuration.UI_MODE_TYPE_NORMAL)
@Composable
fun ProfileEditScreenPreview() {
    ProfileEditScreen(rememberNavController(), {},null, PersonalInfoContract.State())
}
