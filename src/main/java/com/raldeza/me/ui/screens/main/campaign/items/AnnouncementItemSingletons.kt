/*
 * Calls AnnouncementItem with fixed sample text and the bare Modifier, and takes no arguments.
 */
package com.raldeza.me.ui.screens.main.campaign.items

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Both callbacks are empty, so taps change nothing.
 */
@Composable
internal fun AnnouncementItemPreviewSingleton(): Unit = AnnouncementItem(
    modifier = Modifier,
    headerText = "Announce headline",
    titleText = "Now we should approve your applications. It\u2019ll take a some time.",
    onCloseClick = {},
    onClick = {},
)
