/*
 * Compose previews rendering, with no view model, a single verified ContactItem on MainBackground
 * and a full ContactInfoScreen built from a fixed State.
 */
package com.raldeza.me.ui.screens.contact_info

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.compose.rememberNavController
import com.raldeza.me.ui.components.MainBackground

@Preview(showBackground = true)
@Composable
private fun mainBackgroundPreview() = MainBackground {
    ContactItem(
        text = "sample.user@mail.example",
        isVerified = true,
    )
}

/**
 * The wide email and false flags show the unverified, switches-off layout with loading finished;
 * pushesEnabled keeps its default true, events are ignored and flow is null.
 */
@OptIn(ExperimentalMaterialApi::class)
@Preview(showBackground = true)
@Composable
private fun contactInfoScreenPreview() = ContactInfoScreen(
    state = ContactInfoContract.State(
        email = "preview.address.that.runs.wide@mail.example",
        isEmailVerified = false,
        notifyAboutNewSponsored = false,
        subscribeToNews = false,
        isLoading = false,
    ),
    handleEvent = {},
    flow = null,
    navController = rememberNavController()
)
