/*
 * Builds the content of the settings bottom sheets. Each of the three specific sheets fills the
 * shared SoundMeBottomSheet layout with an image, text and button labels, and wraps the caller's
 * callbacks. The bug-report action calls the caller's callback and then starts an email draft
 * through composeEmail. The logout action runs viewModel.logout() inside a coroutine and calls the
 * caller's callback only after that call returns. The previews render the shared layout inside
 * SoundMeTheme and rely on its empty default callbacks.
 */
package com.raldeza.me.ui.screens.settings.sheets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.raldeza.me.R
import com.raldeza.me.ui.components.Image
import com.raldeza.me.ui.components.Space
import com.raldeza.me.ui.components.button.SmButtonImage
import com.raldeza.me.ui.theme.SoundMeTheme
import com.raldeza.me.ui.theme.errorColor
import com.raldeza.me.ui.theme.extColors
import com.raldeza.me.utils.composeEmail

import kotlinx.coroutines.launch

/**
 * Sheet offering a bug report. Its action calls onActionButtonClick first and then composeEmail,
 * so the caller's callback has already run even if starting the email fails.
 */
@Composable
fun BugReportSheet(
    onSecondaryClick: () -> Unit,
    onActionButtonClick: () -> Unit
) {
    // LocalContext can only be read during composition, so the context is captured here and then
    // used inside the click lambda.
    val context = LocalContext.current
    // This scope is tied to this sheet's composition and is handed to composeEmail for its work.
    val coroutineScope = rememberCoroutineScope()

    SoundMeBottomSheet(
        image = R.drawable.img_heart,
        trailingImage = Icons.Default.ArrowForward,
        title = "Sorry you’re having trouble",
        subtitle = "Please tell us how we can help you",
        actionButtonText = "Write a bug report",
        secondaryButtonText = "Not now",
        onActionButtonClick = {
            onActionButtonClick()

            composeEmail(
                coroutineScope = coroutineScope,
                context = context,
                address = "hello@support.example",
                subject = "Bug report"
            )
        },
        onSecondaryClick = onSecondaryClick
    )
}

/**
 * Sheet confirming account deletion. Its action button only forwards to onActionButtonClick, so
 * any follow-up work is up to the caller.
 */
@Composable
fun DeleteAccountSheet(
    onSecondaryClick: () -> Unit,
    onActionButtonClick: () -> Unit
) {
    val viewModel = hiltViewModel<LogoutSheetViewModel>()
    val coroutineScope = rememberCoroutineScope()

    SoundMeBottomSheet(
        image = R.drawable.img_heart,
        trailingImage = Icons.Default.ArrowForward,
        title = "Do you want to delete account?",
        subtitle = "We will delete your account within 30 days",
        actionButtonText = "Yes, delete account",
        secondaryButtonText = "Not now",
        onActionButtonClick = {
            onActionButtonClick()
        },
        onSecondaryClick = onSecondaryClick
    )
}

/**
 * Logout confirmation sheet. Its parameters come in the order action, then secondary, which is the
 * reverse of the other two sheets, so positional calls must follow that order.
 */
@Composable
fun LogoutSheet(
    onActionButtonClick: () -> Unit,
    onSecondaryClick: () -> Unit
) {
    // hiltViewModel resolves the ViewModel from the nearest ViewModelStoreOwner, so it lives
    // beyond this single composition.
    val viewModel = hiltViewModel<LogoutSheetViewModel>()
    // The scope is cancelled when LogoutSheet leaves composition, and that also cancels a launch
    // that is still running.
    val coroutineScope = rememberCoroutineScope()

    SoundMeBottomSheet(
        image = R.drawable.ic_soundme_icon_welcome,
        trailingImage = Icons.Default.ArrowForward,
        title = "Logout",
        subtitle = "Are you sure?",
        actionButtonText = "Confirm",
        secondaryButtonText = "Not now",
        onActionButtonClick = {
            coroutineScope.launch {
                // The calls run in order inside the coroutine: the caller's callback runs only
                // after logout() returns normally, and it is skipped if logout() throws.
                viewModel.logout()
                onActionButtonClick()
            }
        },
        onSecondaryClick = onSecondaryClick
    )
}

/**
 * Shared sheet layout. A null subtitle or secondaryButtonText leaves out that row and its spacer,
 * and the default empty callbacks let previews skip wiring them.
 */
@Composable
fun SoundMeBottomSheet(
    image: Int,
    trailingImage: ImageVector? = null,
    title: String,
    subtitle: String? = null,
    actionButtonText: String,
    secondaryButtonText: String? = null,
    onActionButtonClick: () -> Unit = {},
    onSecondaryClick: () -> Unit = {}
) {
    // The clip comes before the background so the white fill follows the 20dp rounded corners. The
    // width is at least 300dp but can grow to fit the content.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(20.dp))
            .background(MaterialTheme.extColors.white)
            .defaultMinSize(minWidth = 300.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Space(32.dp)
        Image(
            painter = painterResource(id = image),
            modifier = Modifier
                .size(80.dp)
        )
        Space(8.dp)
        Text(
            text = title,
            style = MaterialTheme.typography.h3
        )
        // The 8dp spacer sits inside let, so no gap is left when the subtitle is null.
        subtitle?.let {
            Space(8.dp)
            Text(
                text = it,
                style = MaterialTheme.typography.body2
            )
        }
        Space(30.dp)
        // trailingImage may be null and is passed on to the button unchanged.
        SmButtonImage(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            text = actionButtonText,
            icon = trailingImage,
            onClick = { onActionButtonClick() }
        )
        // The secondary action is a clickable Text drawn in errorColor, not a button.
        if (secondaryButtonText != null) {
            Space(24.dp)
            Text(
                text = secondaryButtonText,
                style = MaterialTheme.typography.subtitle2,
                color = errorColor,
                modifier = Modifier
                    .clickable {
                        onSecondaryClick()
                    }
            )
        }
        // Together with the next spacer this adds 80dp (56 + 24) of empty space at the bottom.
        Space(56.dp)
        Space(24.dp)
    }
}

/**
 * Previews pass no callbacks, so the default no-op lambdas are used.
 */
@Preview
@Composable
fun BugSheetPreview() {
    SoundMeTheme {
        SoundMeBottomSheet(
            image = R.drawable.ic_soundme_icon_welcome,
            trailingImage = Icons.Default.ArrowForward,
            title = "Sorry you're having trouble",
            subtitle = "Please tell us how we can help you",
            actionButtonText = "Write a bug report",
            secondaryButtonText = "Not now"
        )
    }
}

/**
 * Renders the same arguments as BugSheetPreview under SoundMeTheme.
 */
@Preview
@Composable
fun BugSheetDarkPreview() {
    SoundMeTheme {
        SoundMeBottomSheet(
            image = R.drawable.ic_soundme_icon_welcome,
            trailingImage = Icons.Default.ArrowForward,
            title = "Sorry you're having trouble",
            subtitle = "Please tell us how we can help you",
            actionButtonText = "Write a bug report",
            secondaryButtonText = "Not now"
        )
    }
}

/**
 * Shows the logout labels on the shared layout without the ViewModel that LogoutSheet needs.
 */
@Preview
@Composable
fun LogoutSheetPreview() {
    SoundMeTheme {
        SoundMeBottomSheet(
            image = R.drawable.ic_soundme_icon_welcome,
            trailingImage = Icons.Default.ArrowForward,
            title = "Logout",
            subtitle = "Are you sure?",
            actionButtonText = "Confirm",
            secondaryButtonText = "Not now"
        )
    }
}
