/*
 * Renders the body of an announcement sheet by loading the image URL asynchronously with Coil and
 * passing the resulting painter and the texts to SheetImageAndButtons. The action button opens
 * buttonLink with an ACTION_VIEW intent. It falls back to onSecondaryClick when the link is blank
 * or starting the activity throws, while the secondary button calls onSecondaryClick directly.
 */
package com.raldeza.me.ui.screens.settings.sheets.announcement

import android.content.Intent
import android.net.Uri
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.raldeza.me.ui.components.sheet.SheetImageAndButtons
import com.raldeza.me.ui.theme.SoundMeTheme

@Composable
fun AnnouncementSheet(
    title: String,
    subtitle: String,
    image: String,
    buttonLink: String,
    actionButtonText: String,
    secondaryButtonText: String,
    onActionButtonClick: () -> Unit = {},
    onSecondaryClick: () -> Unit = {}
) {
    val context = LocalContext.current
    // rememberAsyncImagePainter keeps the painter across recompositions, and crossfade(true) fades
    // the image in once it has loaded.
    val imagePainter = rememberAsyncImagePainter(
        model = ImageRequest.Builder(context)
            .data(image)
            .crossfade(true)
            .build()
    )

    SheetImageAndButtons(
        painter = imagePainter,
        trailingImage = Icons.Default.ArrowForward,
        title = title,
        subtitle = subtitle,
        actionButtonText = actionButtonText,
        secondaryButtonText = secondaryButtonText,
        onActionButtonClick = {
            // Open the link if there is one, otherwise fall back to the secondary action
            if (buttonLink.isNotBlank()) {
                // isNotBlank treats a whitespace-only link as no link, so "  " takes the else
                // branch. startActivity throws ActivityNotFoundException when no app handles the
                // URI, and the catch turns that, or any other exception, into the secondary
                // action.
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(buttonLink))
                    context.startActivity(intent)
                } catch (e: Exception) {
                    onSecondaryClick()
                }
            } else {
                onSecondaryClick()
            }
        },
        onSecondaryClick = onSecondaryClick
    )
}

/**
 * Preview with both click handlers left at their no-op defaults.
 */
@Composable
@Preview
fun Preview() {
    SoundMeTheme {
        AnnouncementSheet(
            title = "",
            subtitle = "",
            image = "",
            buttonLink = "",
            actionButtonText = "",
            secondaryButtonText = ""
        )
    }
}
