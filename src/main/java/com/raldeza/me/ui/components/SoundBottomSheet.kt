/*
 * Wraps the dokar sheets BottomSheet with the app's rounded top corners and no drag handle, and
 * supplies a body telling the user that an email change must be verified. The caller owns the
 * BottomSheetState and passes the body as a lambda. The confirm body only reports the button tap
 * through onClose, so hiding the sheet is left to the caller. A preview renders that body inside
 * the app theme.
 */
package com.raldeza.me.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dokar.sheets.BottomSheet
import com.dokar.sheets.BottomSheetState
import com.dokar.sheets.PeekHeight
import com.raldeza.me.R
import com.raldeza.me.ui.components.button.SmButtonImage
import com.raldeza.me.ui.theme.SoundMeTheme

/**
 * skipPeek defaults to true and is forwarded as skipPeeked, while peekHeight defaults to a 0.5
 * fraction.
 */
@Composable
fun SoundMeBottomSheet(
    state: BottomSheetState,
    modifier: Modifier = Modifier,
    skipPeek: Boolean = true,
    peekHeight: PeekHeight = PeekHeight.fraction(0.5f),
    content: @Composable () -> Unit,
) {
    // Only the top corners are rounded (32.dp), so the sheet meets the bottom edge square, and the
    // empty dragHandle lambda draws no handle.
    BottomSheet(
        state = state,
        modifier = modifier,
        skipPeeked = skipPeek,
        peekHeight = peekHeight,
        shape = RoundedCornerShape(
            topStart = 32.dp,
            topEnd = 32.dp,
            bottomEnd = 0.dp,
            bottomStart = 0.dp,
        ),
        dragHandle = {},
    ) {
        content()
    }
}

@Composable
fun ConfirmEmailBottomSheetContent(onClose: () -> Unit) {
    // Children start-aligned by default, so each child below centers itself with
    // align(Alignment.CenterHorizontally).
    Column(
        modifier = Modifier.padding(vertical = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Vertical rhythm comes from fixed spacers: 12.dp above the image, 8.dp between image,
        // title and body, and 30.dp before the button.
        Space(height = 12.dp)
        Image(
            painter = painterResource(id = R.drawable.ic_img_email_80),
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
        Space(height = 8.dp)
        Text(
            text = "Email changed",
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(start = 20.dp, end = 20.dp),
            style = MaterialTheme.typography.h3,
        )
        Space(height = 8.dp)
        // align centers the text block, and textAlign also centers each wrapped line inside it,
        // which the single title does not set.
        Text(
            text =
            "Look for the verification email from hello@mail.example\u00a0\u00a0in your inbox and click the link in that email",
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(start = 20.dp, end = 20.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body2,
        )
        Space(height = 30.dp)
        // fillMaxWidth comes before padding, so the button spans the full width minus 20.dp on
        // each side.
        SmButtonImage(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally)
                .padding(start = 20.dp, end = 20.dp),
            text = "Ok, close",
            icon = Icons.Default.Check,
            onClick = {
                onClose()
            }
        )
        Space(height = 2.dp)
    }
}

/**
 * Preview passes a no-op onClose, so the button does nothing here.
 */
@Preview(showSystemUi = true, showBackground = true)
@Composable
fun PreviewBottomSheet() {
    SoundMeTheme {
        ConfirmEmailBottomSheetContent(onClose = {})
    }
}
