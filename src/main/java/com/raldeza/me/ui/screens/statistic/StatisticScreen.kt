/*
 * Builds the statistics screen in Compose, which shows a progress indicator or a grouped list of
 * elements that each accept a screenshot from the photo picker. StatisticScreen takes the loading
 * flag and the list of StatisticData from a Hilt view model as Compose state, then passes them
 * with navigation callbacks into StatisticScreenContent. The content groups the data by name under
 * a header row. Each element item opens the system image picker and hands a copy of the element,
 * carrying the chosen URI and loading set to true, back through loadingIm. The view model then
 * owns the upload and emits the updated screen data.
 */
package com.raldeza.me.ui.screens.statistic

import android.content.Context
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import coil.compose.rememberAsyncImagePainter
import com.raldeza.me.R
import com.raldeza.me.ui.components.Image
import com.raldeza.me.ui.components.SoundMeToolbar
import com.raldeza.me.ui.components.progress.CircleProgress
import com.raldeza.me.ui.navigation.Sheets
import com.raldeza.me.ui.screens.statistic.models.StatisticData
import com.raldeza.me.ui.screens.statistic.models.StatisticElement
import com.raldeza.me.ui.screens.statistic.models.StatisticElementStatus
import com.raldeza.me.ui.screens.statistic.models.getMappingStatisticData
import com.raldeza.me.ui.theme.extColors

@Composable
fun StatisticScreen(navController: NavController) {
    // Both values come from state flows, so every emission from the view model recomposes the
    // content below.
    val model = hiltViewModel<StatisticScreenViewModel>()
    val loadingState by model.loadingState.collectAsState()
    val screenData by model.screenData.collectAsState()
    // loadingIm is bound to model.loadImage, so every picker result from an item ends up in the
    // view model rather than in local state.
    StatisticScreenContent(
        onBackPressed = { navController.popBackStack() },
        openSheet = { navController.navigate(Sheets.InstructionsBSScreen.value) },
        loadingState = loadingState,
        screenData = screenData,
        loadingIm = model::loadImage
    )
}

/**
 * Renders the content with the static mappingStatisticData and no-op callbacks, so it works
 * without a view model or navigation.
 */
@Composable
fun StatisticScreenContentPrewiew() {
    StatisticScreenContent(
        onBackPressed = {},
        openSheet = {},
        loadingState = false,
        screenData = getMappingStatisticData(),
        loadingIm = { _, _ -> }
    )
}

@Composable
fun StatisticScreenContent(
    onBackPressed: () -> Unit,
    openSheet: () -> Unit,
    loadingState: Boolean,
    screenData: List<StatisticData>,
    loadingIm : (Context, StatisticElement) -> Unit

) {
    // groupBy keeps the order in which names first appear, and the element order inside each
    // group; for names [A, B, A] it yields A to [first, third], then B to [second]. It is
    // recomputed on every recomposition.
    val getGroupElements: Map<String, List<StatisticData>> = screenData.groupBy { it.name }


    // While loading, only the progress indicator is drawn, and the toolbar is hidden as well.
    if (loadingState) CircleProgress()
    else Column(modifier = Modifier.padding()) {
        SoundMeToolbar(onBackPressed = onBackPressed, text = stringResource(id = R.string.statisticScreenTitle))
        LazyColumn(modifier = Modifier.padding(horizontal = 20.dp)) {
            // The header is always the first list item, and the groups follow in the map's key
            // order.
            this.item { StatisticScreenTopItem(openSheet) }
            // Each group receives the same LazyListScope through this, so its items are added to
            // this one list rather than nesting another scrolling list.
            getGroupElements.forEach { key, value ->
                StatisticGroupItems(this, key, value, loadingIm)
            }
        }
    }


}

/**
 * The title sits on the left and an info button on the right; the screen wires that button to open
 * the instructions sheet.
 */
@Composable
fun StatisticScreenTopItem(showInstruction: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = stringResource(id = R.string.statisticScreenSubTitle),
            style = MaterialTheme.typography.h6.copy(fontWeight = FontWeight.Bold),
            textAlign = TextAlign.Center
        )
        IconButton(onClick = { showInstruction() }) {
            StatisticInfoIcon()
        }
    }
}

/**
 * Shows an element that has an image: a status icon, the image loaded from image_url, a button to
 * replace it, and an optional status-coloured message.
 */
@Composable
fun StatisticListItemWithImage(data: StatisticElement, loadingIm : (Context, StatisticElement) -> Unit) {
    val context = LocalContext.current
    // The launcher is remembered per item; a cancelled pick returns a null URI and only logs,
    // leaving the element unchanged.
    val launcher = rememberLauncherForActivityResult(contract = ActivityResultContracts.PickVisualMedia(),
        onResult = { uri ->
            if (uri != null) {
                Log.d("PhotoPicker", "Selected URI: $uri")
                // The copy is not kept here, so the item only changes once the view model emits
                // new screen data for this element.
                loadingIm(context, data.copy(image_url = uri.toString(), loading = true))
            } else {
                Log.d("PhotoPicker", "No media selected")
            }
        }
    )
    // Coil loads image_url asynchronously, and the remembered painter reloads when the URL it is
    // given changes.
    val painter = rememberAsyncImagePainter(model = data.image_url)
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(text = data.name, style = MaterialTheme.typography.body1)
        Row(
            modifier = Modifier
                .padding(horizontal = 20.dp, vertical = 30.dp)
                .clip(RoundedCornerShape(8.dp))
                .clickable(onClick = {})
                .background(color = MaterialTheme.extColors.white50),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // EXPIRED and VALID have their own icons, and any other status falls through to
                // the fail icon.
                Image(
                    painter = when (data.status) {
                        StatisticElementStatus.EXPIRED -> painterResource(R.drawable.ic_expired)
                        StatisticElementStatus.VALID -> painterResource(R.drawable.ic_ok)
                        else -> painterResource(R.drawable.ic_fail)
                    },
                    modifier = Modifier
                        .fillMaxSize(fraction = 0.1f)
                )
                // The minimum size of 100 by 178 dp reserves space before the image has loaded,
                // and the image otherwise takes half of the row width.
                Image(
                    painter = painter,
                    contentScale = ContentScale.FillWidth,
                    modifier = Modifier
                        .padding(horizontal = 34.dp)
                        .defaultMinSize(100.dp, 178.dp)
                        .fillMaxWidth(fraction = 0.5f)
                )
                // The picker is limited to images through the ImageOnly request.
                IconButton(
                    onClick = {
                        launcher.launch(
                            PickVisualMediaRequest(
                                ActivityResultContracts.PickVisualMedia.ImageOnly
                            )
                        )
                    },
                    modifier = Modifier
                        .fillMaxSize(fraction = 0.2f)
                ) {
                    StatisticAddPhotoIcon()
                }
            }
        }
        val description = data.description
        // The message, including the fixed expired text, appears only when description is
        // non-null; an EXPIRED element with no description shows nothing here.
        if (description != null) {
            val text =
                if (data.status == StatisticElementStatus.EXPIRED) "The screenshot is expired. Upload a new one" else description
            // The colours follow the same status split as the icon: warning for EXPIRED, success
            // for VALID, and error for everything else.
            val color = when (data.status) {
                StatisticElementStatus.EXPIRED -> MaterialTheme.extColors.warning
                StatisticElementStatus.VALID -> MaterialTheme.extColors.success
                else -> MaterialTheme.extColors.error
            }
            Text(text = text, color = color)
        }
    }
}

/**
 * Shows an element that has no image yet: a spinner while loading is true, otherwise a grey
 * add-photo placeholder; tapping either row opens the image picker.
 */
@Composable
fun StatisticListItemWithoutImage(data: StatisticElement, loadingIm : (Context, StatisticElement) -> Unit) {
    val context = LocalContext.current
    val launcher = rememberLauncherForActivityResult(contract = ActivityResultContracts.PickVisualMedia(),
        onResult = { uri ->
            if (uri != null) {
                Log.d("PhotoPicker", "Selected URI: $uri")
                loadingIm(context, data.copy(image_url = uri.toString(), loading = true))
            } else {
                Log.d("PhotoPicker", "No media selected")
            }
        }
    )
    Column{
        Text(text = data.name, style = MaterialTheme.typography.body1)
        // loading becomes true through the copy sent from the picker callback, so the spinner
        // stays until the view model emits this element with loading false.
        if (data.loading){
            // This row keeps its click handler, so a tap while loading launches another pick and
            // sends another loadingIm call.
            Row(
                    modifier = Modifier
                        .padding(horizontal = 20.dp, vertical = 30.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .fillMaxWidth()
                        .clickable(onClick = {
                            launcher.launch(
                                PickVisualMediaRequest(
                                    ActivityResultContracts.PickVisualMedia.ImageOnly
                                )
                            )
                        })
                        .height(56.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
            ) {
                CircularProgressIndicator(
                    color = MaterialTheme.extColors.gray,
                    strokeWidth = 4.dp
                )
            }
        }else {
            // Both rows are 56 dp high, so switching between the spinner and the placeholder does
            // not shift the list.
            Row(
                    modifier = Modifier
                        .padding(horizontal = 20.dp, vertical = 30.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .fillMaxWidth()
                        .clickable(onClick = {
                            launcher.launch(
                                PickVisualMediaRequest(
                                    ActivityResultContracts.PickVisualMedia.ImageOnly
                                )
                            )
                        })
                        .background(color = MaterialTheme.extColors.gray.copy(0.1f))
                        .height(56.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                        painter = painterResource(id = R.drawable.ic_only_plus),
                        contentDescription = "add photo",
                        tint = MaterialTheme.extColors.gray,
                )
                // The Material 2 Text is written out with its full name because the bare name Text
                // in this file refers to the imported Material 3 version.
                androidx.compose.material.Text(
                        text = stringResource(id = R.string.TikTokStatisticAddPhotoButtonText),
                        modifier = Modifier
                            .padding(16.dp),
                        color = MaterialTheme.extColors.gray,
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * Adds one group to the list: its name, then each element, with the image row when the element
 * has an image and the add-photo row otherwise.
 */
fun StatisticGroupItems(
    scope: LazyListScope,
    name: String,
    data: List<StatisticData>,
    loadingIm: (Context, StatisticElement) -> Unit
) {
    scope.item {
        Text(
            text = name,
            modifier = Modifier.padding(top = 24.dp, bottom = 8.dp),
            style = MaterialTheme.typography.h6.copy(fontWeight = FontWeight.Bold)
        )
    }
    scope.items(data.flatMap { it.statisticElements }) { element ->
        if (element.image_url != null) StatisticListItemWithImage(element, loadingIm)
        else StatisticListItemWithoutImage(element, loadingIm)
    }
}

@Composable
fun StatisticInfoIcon() {
    Icon(imageVector = Icons.Default.Info, contentDescription = "instructions", tint = MaterialTheme.extColors.gray)
}

@Composable
fun StatisticAddPhotoIcon() {
    Icon(
        painter = painterResource(id = R.drawable.ic_only_plus),
        contentDescription = "add photo",
        tint = MaterialTheme.extColors.gray,
    )
}
