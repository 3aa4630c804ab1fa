/*
 * Renders a scrollable instructions sheet with a title bar and close button, a numbered list built
 * from generateInstructionsScreenData, and a bottom button. Both the close icon and the bottom
 * button only pop the NavController back stack, so the screen expects to have been opened through
 * navigation. Each list item shows its section label and then text: hardcoded English text with
 * bold spans for sections "2." to "5.", or the string resource in item.description for any other
 * section. An image follows when the item has one. The preview wraps the screen in the app theme
 * with a fresh NavController.
 */
package com.raldeza.me.ui.screens.statistic

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import coil.compose.rememberAsyncImagePainter
import com.raldeza.me.R
import com.raldeza.me.ui.components.Image
import com.raldeza.me.ui.screens.statistic.models.InstructionsItem
import com.raldeza.me.ui.screens.statistic.models.generateInstructionsScreenData
import com.raldeza.me.ui.theme.SoundMeTheme
import com.raldeza.me.ui.theme.errorColor
import com.raldeza.me.ui.theme.extColors

@Composable
fun InstructionsBSScreen(navController: NavController) {
    // generateInstructionsScreenData is not wrapped in remember, so it runs again every time this
    // function body recomposes.
    val data = generateInstructionsScreenData()
    LazyColumn(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .padding(top = 20.dp),
    ) {
        item {
            // Closing pops the back stack, which has the same effect as the bottom button.
            InstructionsBSScreenTopBar(close = {
                navController.popBackStack()
            })
        }

        item {
            // The spacer is its own lazy item, so the gap scrolls away together with the title.
            Spacer(modifier = Modifier.height(16.dp))
        }
        // Each element of instructionsList becomes one lazy row, in list order.
        items(
            data.instructionsList
        ) { item ->
            InstructionsBSListItem(item = item)
        }


        item {
            // Padding is applied before clip and clickable, so the rounded corners and the touch
            // area cover only the region inside the 20dp and 30dp padding. The background comes
            // last, so it is drawn inside that clipped shape.
            Row(
                modifier = Modifier
                    .padding(horizontal = 20.dp, vertical = 30.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .clickable {
                        navController.popBackStack()
                    }
                    .background(color = errorColor),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The fully qualified material Text is used here because the material3 Text is
                // imported under the plain name.
                androidx.compose.material.Text(
                    text = stringResource(R.string.TikTokInstructionsButtonText),
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth(),
                    color = MaterialTheme.extColors.white,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }

}

@Composable
private fun InstructionsBSScreenTopBar(close: () -> Unit) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    )
    {
        // Both children are constrained only to the parent and not to each other, so they overlap.
        // The full-width centred title spans the row, and the close button sits over its right end
        // without pushing the text aside.
        ConstraintLayout {
            val (closeButton, title) = createRefs()

            Text(
                text = stringResource(R.string.TikTokInstructionsScreenTitle),
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(title) {
                        // Linking the title to both the top and the bottom centres it vertically
                        // within the layout's height.
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end)
                    },
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h5.copy(fontWeight = FontWeight.Bold)
            )

            IconButton(
                onClick = { close() },
                modifier = Modifier.constrainAs(closeButton) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
            ) {
                // With contentDescription set to null, accessibility services give this icon no
                // label.
                Icon(painter = painterResource(id = R.drawable.ic_close), contentDescription = null)
            }
        }

    }
}

@Composable
private fun InstructionsBSListItem(
    item: InstructionsItem
) {
    // The painter is created before the image null check, so this remember call runs on every
    // composition whether or not the image is shown.
    val imagePainter = rememberAsyncImagePainter(model = item.image)

    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The fixed 28dp width keeps every description starting at the same x position, so
            // "2." and a wider label such as "10." still line up.
            Text(
                text = item.section,
                modifier = Modifier.width(28.dp),
                color = MaterialTheme.extColors.success,
                style = MaterialTheme.typography.body2
            )
            // Matching is on the exact label string. Only "2." through "5." use the hardcoded
            // text, and in those four cases item.description is never read. Every other label,
            // including "1.", uses the resource.
            when (item.section) {
                "2." -> {
                    Text(
                        text = buildAnnotatedString {
                            append("Click hamburger menu then click ")
                            withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                                append("TikTok studio")
                            }
                        },
                        style = MaterialTheme.typography.body2
                    )
                }

                "3." -> {
                    Text(
                        text = buildAnnotatedString {
                            append("In the Analytics card click ")
                            withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                                append("View all")
                            }
                        },
                        style = MaterialTheme.typography.body2
                    )
                }

                "4." -> {
                    Text(
                        text = buildAnnotatedString {
                            append("For followers statistics click ")
                            withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                                // The trailing space inside the bold span keeps "Followers" from
                                // running into the plain word "tabs".
                                append("Followers ")
                            }
                            append("tabs then select 365 days")
                        },
                        style = MaterialTheme.typography.body2
                    )
                }

                "5." -> {
                    Text(
                        text = buildAnnotatedString {
                            withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                                append("Viewer ")
                            }
                            // The newline puts the explanation on its own line under the "Viewer
                            // Statistics" heading.
                            append("Statistics \nGo to the Viewers tab in your TikTok analytics, then select the 365-day time range.")
                        },
                        style = MaterialTheme.typography.body2
                    )
                }

                else -> {
                    // For any section outside "2." to "5.", item.description must be a valid
                    // string resource id, because it goes straight to stringResource.
                    Text(
                        text = stringResource(id = item.description),
                        style = MaterialTheme.typography.body2
                    )
                }

            }
        }

        // The 6dp spacer and the image row are both skipped when image is null, so items without
        // an image have no extra gap.
        if (item.image != null) {
            Spacer(modifier = Modifier.height(6.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {

                // The box is 212 by 178dp for section "3." and 212 by 440dp for every other
                // section. The 34dp padding on each side makes the element take up 280dp of width.
                Image(
                    painter = imagePainter,
                    modifier = Modifier
                        .padding(horizontal = 34.dp)
                        .size(
                            width = 212.dp,
                            height = if (item.section == "3.") 178.dp else 440.dp
                        ),
                    contentScale = ContentScale.Fit
                )
            }
        }


        // This 10dp spacer closes every item, so consecutive instructions are always separated.
        Spacer(modifier = Modifier.height(10.dp))

    }
}


@Composable
@Preview
private fun PreviewInstructionsBSScreen() {
    SoundMeTheme {
        // rememberNavController supplies a controller so the screen can render in the preview
        // without any navigation setup.
        InstructionsBSScreen(navController = rememberNavController())
    }
}
