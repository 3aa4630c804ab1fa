/*
 * Renders an error placeholder as a vertical stack: a picture, a header, a description and a
 * full-width "Reload" button whose tap runs the caller's callback. The preview wraps it in the app
 * theme so the typography matches the app.
 */
package com.raldeza.me.ui.components.stubs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.raldeza.me.R
import com.raldeza.me.ui.components.Image
import com.raldeza.me.ui.components.Space
import com.raldeza.me.ui.components.button.SmButtonArrow
import com.raldeza.me.ui.theme.SoundMeTheme

/**
 * Only onClick is required; header and descr fall back to a generic message.
 */
@Composable
fun GenericErrorStub(header: String = "Oops...",
                     descr: String = "Something went wrong, please try again",
                     onClick: () -> Unit) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        Image(painterResource(id = R.drawable.img_wrong))
        // Gaps of 8, 8 and 24 dp separate the picture, the two texts and the button, with the
        // widest gap before the button.
        Space(8.dp)
        Text(text = header, style = MaterialTheme.typography.h3)
        Space(8.dp)
        Text(text = descr, style = MaterialTheme.typography.body2)
        Space(24.dp)
        // The button fills the column width minus 16 dp on each side.
        SmButtonArrow(modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp), text = "Reload", onClick = { onClick() })
    }
}

@Composable
@Preview
fun GenericErrorStubPreview() {
    SoundMeTheme {
        // An empty callback makes the Reload button do nothing in the preview.
        GenericErrorStub("Oops...", "Something went wrong, please try again") {}
    }
}
