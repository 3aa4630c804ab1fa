package com.raldeza.me.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

/**
 * The distinct names label these three tooltip previews separately in the preview pane.
 */
@Preview(showBackground = true, name = "Tooltip")
@Composable
fun PreviewYouReady() {
    MainBackground {
        YouReadyPopup()
    }
}

@Preview(showBackground = true, name = "Tooltip.2nd")
@Composable
fun PreviewYouReady2() {
    MainBackground {
        TextPopup(modifier = Modifier, title = "Earn money...", text = "Your videos and views are collected here.")
    }
}

@Preview(showBackground = true, name = "Tooltip.3rd")
@Composable
fun PreviewYouReady22() {
    MainBackground {
        // The bare Modifier adds no size or padding, so the popup shows at its own layout.
        TextPopupWithLink(
            modifier = Modifier,
            title = "You are cool!",
            text = "Here are your completed campaigns.",
            link = "Check Your Balance"
        )
    }
}
