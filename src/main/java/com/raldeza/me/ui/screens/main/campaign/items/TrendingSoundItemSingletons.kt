/*
 * Calls TrendingSoundItem with a fixed sample header, title and image address, and takes no
 * arguments.
 */
package com.raldeza.me.ui.screens.main.campaign.items

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The click handler is empty, so a tap does nothing.
 */
@Composable
internal fun TrendingSoundItemPreviewSingleton(): Unit = TrendingSoundItem(
    modifier = Modifier,
    headerText = "samplecreator",
    titleText = "FEAST",
    image = "https://api.test.app.example/media/announcement/ed/f7/47670637c57776b2cd49e7f877af.png",
    onClick = {},
)
