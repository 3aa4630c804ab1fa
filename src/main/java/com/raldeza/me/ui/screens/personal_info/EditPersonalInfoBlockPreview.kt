/*
 * Renders EditPersonalInfoBlock in the preview pane over a background, passing a fresh controller,
 * a no-op lambda, null, default State and "Save".
 */
package com.raldeza.me.ui.screens.personal_info

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.compose.rememberNavController

@Preview(
    showBackground = true,
)
@Composable
fun EditPersonalInfoBlockPreview() {
    // Arguments are positional, so their order must match EditPersonalInfoBlock's parameter order.
    EditPersonalInfoBlock(
        rememberNavController(),
        {},
        null,
        PersonalInfoContract.State(),
        "Save")
}
