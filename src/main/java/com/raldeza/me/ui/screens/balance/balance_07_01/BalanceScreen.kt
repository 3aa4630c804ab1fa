/*
 * Renders the balance tab of a profile screen and routes its user actions and one-off effects
 * between the UI and a Hilt-provided `BalanceViewModel`. `YouBalanceRoute` reads the view model's
 * current state and hands it, with the event handler, effect flow and payment pipe, to
 * `YourBalanceScreen`. The screen owns a modal bottom sheet that holds the PayPal payout form and
 * reacts to Navigate, ShowPayBottomSheet and ShowRateMeBottomSheet effects and to a
 * "close_payment" result on the root nav controller. On error it shows a retry stub; otherwise
 * `YourBalanceContent` draws a header item and then appends the transaction rows to the same lazy
 * list.
 */
package com.raldeza.me.ui.screens.balance.balance_07_01

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.raldeza.me.R
import com.raldeza.me.core.base.HandleSideEffects
import com.raldeza.me.core.pipe.DirectionalPipe
import com.raldeza.me.extensions.GetOnceResult
import com.raldeza.me.extensions.navigateToScreen
import com.raldeza.me.ui.components.Image
import com.raldeza.me.ui.components.MainBackground
import com.raldeza.me.ui.components.Space
import com.raldeza.me.ui.components.dialog.ProgressDialog
import com.raldeza.me.ui.components.progress.CircleProgress
import com.raldeza.me.ui.components.stubs.GenericErrorStub
import com.raldeza.me.ui.navigation.Sheets
import com.raldeza.me.ui.theme.SoundMeTheme
import com.raldeza.me.ui.theme.body1Bold
import com.raldeza.me.ui.theme.extColors
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Binds the Hilt-scoped view model to the stateless screen, so the screen itself never touches the
 * view model and can be driven by any state, handler and flow.
 */
@Composable
fun YouBalanceRoute(
    navController: NavController,
    rootNavController: NavController
) {
    val viewModel: BalanceViewModel = hiltViewModel()
    val state = viewModel.viewState.value
    YourBalanceScreen(
        navController = navController,
        rootNavController = rootNavController,
        handleEvent = viewModel::handleEvents,
        flow = viewModel.effect,
        state = state,
        pipe = viewModel.pipe
    )
}

/**
 * The effect flow and pipe are nullable, so the screen can be called without a live view model;
 * the sheet then gets a null pipe.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
public fun YourBalanceScreen(
    navController: NavController,
    rootNavController: NavController,
    handleEvent: (BalanceContract.Event) -> Unit,
    flow: Flow<BalanceContract.Effect>?,
    state: BalanceContract.State,
    pipe: DirectionalPipe<PayPipe>?
) {
    // Runs on every recomposition, so one debug line is logged each time the screen recomposes
    // with a state.
    Timber.d("State: %s", state)

    // The sheet starts hidden and is opened only by the ShowPayBottomSheet effect below; it is
    // remembered above the error branch, so its visibility survives a switch into and out of the
    // error stub.
    val sheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden
    )
    val coroutineScope = rememberCoroutineScope()

    // `show()` is a suspending animation call, so it is launched in the composition's coroutine
    // scope; the Navigate branch is launched the same way. Any other effect type falls through to
    // the empty else and is ignored.
    HandleSideEffects(flow = flow) { effect ->
        when (effect) {
            is BalanceContract.Effect.Navigate -> coroutineScope.launch {
                // Navigation goes through the root controller, so the target replaces the whole
                // tab host rather than only this tab.
                rootNavController.navigate(effect.route)
            }
            BalanceContract.Effect.ShowPayBottomSheet ->
                coroutineScope.launch {
                    sheetState.show()
                }
            BalanceContract.Effect.ShowRateMeBottomSheet -> rootNavController.navigateToScreen(Sheets.RateApp)
            else -> {}
        }
    }

    // The Boolean carried under "close_payment" is never read: any delivered result hides the
    // sheet and asks for a refresh.
    rootNavController.GetOnceResult<Boolean>("close_payment") {
        coroutineScope.launch {
            sheetState.hide()
        }
        handleEvent(BalanceContract.Event.Refresh)
    }

    // The error stub replaces the sheet layout entirely, so no payout sheet can be open while
    // `isError` is true.
    if (state.isError) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding(),
            contentAlignment = Alignment.Center
        ) {
            GenericErrorStub(
                onClick = { handleEvent(BalanceContract.Event.TryAgain) }
            )
        }
    } else {
        // The sheet background is transparent, so the sheet's own content must draw its surface.
        // Cancel only hides the sheet locally, while verify, confirm and success are forwarded to
        // the view model as events.
        ModalBottomSheetLayout(
            sheetContent = {
                PayPalBottomSheet(
                    onCancel = { coroutineScope.launch { sheetState.hide() } },
                    onNeedVerify = { handleEvent(BalanceContract.Event.NeedVerifyEmail) },
                    onConfirm = { email -> handleEvent(BalanceContract.Event.PaidEmail(email)) },
                    // After a payout the rate sheet may follow (remote flag ShowRateApp).
                    onSuccess = {
                        handleEvent(BalanceContract.Event.Refresh)
                        handleEvent(BalanceContract.Event.ShowRateApp)
                    },
                    pipe = pipe
                )
            },
            sheetState = sheetState,
            sheetElevation = 4.dp,
            sheetBackgroundColor = Color.Transparent
        ) {
            MainBackground(Modifier.fillMaxSize()) {
                YourBalanceContent(state = state, onEvent = handleEvent)
            }
        }
    }
}

/**
 * Body of the balance tab: cover and avatar, name, badges and socials, the dashboard figures with
 * Get Paid, then one row per transaction.
 */
@Composable
fun YourBalanceContent(state: BalanceContract.State, onEvent: (BalanceContract.Event) -> Unit) {
    // While loading, the function returns before the progress dialog and list are composed, so
    // only the spinner shows.
    if (state.isLoading) {
        CircleProgress()
        return
    }
    // `showProgress` is separate from `isLoading`: the dialog overlays an already populated list,
    // for example while a payout request runs.
    ProgressDialog(show = state.showProgress)
    // The whole profile header is a single list item, so it scrolls away together with the
    // transactions below it.
    LazyColumn(modifier = Modifier.fillMaxSize().systemBarsPadding()) {
        item {
            Column {
                // The 56dp avatar is aligned to the bottom-start corner inside the 120dp cover
                // box, so it sits over the lower part of the cropped cover image.
                Box(modifier = Modifier.fillMaxWidth().height(120.dp)) {
                    AsyncImage(
                        model = state.cover,
                        contentDescription = "",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                    Box(modifier = Modifier.align(Alignment.BottomStart).padding(start = 20.dp)) {
                        ImageWithBorder(url = state.avatar)
                    }
                }
                Space(height = 8.dp)
                Text(
                    text = state.userName,
                    modifier = Modifier.padding(horizontal = 20.dp),
                    style = MaterialTheme.typography.h3
                )
                state.bio?.let {
                    Text(text = it, modifier = Modifier.padding(horizontal = 20.dp), style = MaterialTheme.typography.body2)
                }
                Row {
                    // With no badges a single dashed placeholder is drawn; otherwise there is one
                    // 40dp image per badge in one row.
                    if (state.badges.isEmpty()) EmptyAchievement()
                    state.badges.forEach { AchievementItem(avatarImage = it.uri) }
                }
                // Each social row appears only when its value is non-null; TikTok shows a link,
                // while Instagram and YouTube show user names.
                state.tikTokAccountLink?.let { SocialRow(Modifier.padding(20.dp, 8.dp), it, R.drawable.ic_tiktok_circle) }
                state.instagramUserName?.let { SocialRow(Modifier.padding(20.dp, 8.dp), it, R.drawable.ic_instagram_circle) }
                state.youtubeUserName?.let { SocialRow(Modifier.padding(20.dp, 8.dp), it, R.drawable.ic_youtube_circle) }
                Space(height = 24.dp)
                Text(text = "Balance", modifier = Modifier.padding(horizontal = 20.dp), style = MaterialTheme.typography.caption)
                Text(text = state.balance, modifier = Modifier.padding(horizontal = 20.dp), style = MaterialTheme.typography.h1)
                // The button only sends GetPaid; the payout sheet opens only if a
                // ShowPayBottomSheet effect comes back through the effect flow.
                TextButton(onClick = { onEvent(BalanceContract.Event.GetPaid) }, modifier = Modifier.padding(horizontal = 8.dp)) {
                    GetPaidButtonContent(state)
                }
                Row(
                    modifier = Modifier.fillMaxWidth().padding(20.dp),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // Each pair is shown value-over-label, and SpaceBetween puts the three columns
                    // at the left edge, centre and right edge of the padded row.
                    listOf(
                        "Total earnings" to state.totalEarnings,
                        "Views" to state.viewsCount,
                        "Videos" to state.createdVideosCount
                    ).forEach { (label, value) ->
                        Column {
                            Text(text = value, style = MaterialTheme.typography.body1Bold)
                            Text(text = label, style = MaterialTheme.typography.caption)
                        }
                    }
                }
                Text(text = "Transactions", modifier = Modifier.padding(horizontal = 20.dp), style = MaterialTheme.typography.h3)
                Space(height = 16.dp)
            }
        }
        // The call returns a function over the list scope, and applying it to `this` adds the
        // transaction rows to the same LazyColumn after the header item.
        YourBalanceScreenLazyColumn(state).invoke(this)
    }
}

/**
 * A 56dp circle filled with the theme background, with a 2dp white border. Coil crossfades the
 * loaded image in over the app icon placeholder, cropped to the same circle.
 */
@Composable
fun ImageWithBorder(url: String?) {
    Box(
        modifier = Modifier
            .size(56.dp)
            .clip(CircleShape)
            .background(MaterialTheme.extColors.background)
            .border(BorderStroke(2.dp, MaterialTheme.extColors.white), CircleShape),
        contentAlignment = Alignment.TopStart
    ) {
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(url)
                .crossfade(true)
                .build(),
            contentDescription = "",
            modifier = Modifier
                .fillMaxSize()
                .clip(CircleShape),
            placeholder = painterResource(id = R.drawable.ic_soundme_icon_welcome),
            contentScale = ContentScale.Crop
        )
    }
}

@Composable
internal fun AchievementItem(avatarImage: String?) {
    // A null or blank URL skips building a Coil painter and falls back to the app icon drawable,
    // so a badge without an image still takes up its 40dp slot.
    val request = if (avatarImage.isNullOrBlank()) {
        null
    } else {
        // Create an AsyncImagePainter.
        rememberAsyncImagePainter(avatarImage)
    }

    Image(
        painter = request ?: painterResource(R.drawable.ic_soundme_icon_welcome),
        modifier = Modifier
            .padding(start = 20.dp, top = 8.dp)
            .size(40.dp)
            .clip(CircleShape),
        contentScale = ContentScale.Crop
    )
}

/**
 * The dashed circle has a 20dp radius, giving a 40dp ring that matches a badge image's size. It is
 * centred in a 56dp canvas, with 10px dashes and 10px gaps and a 2px stroke.
 */
@Composable
internal fun EmptyAchievement() {
    val color = MaterialTheme.colors.secondary
    Canvas(modifier = Modifier.size(56.dp)) {
        drawCircle(
            color.copy(alpha = 0.24f),
            radius = 20.dp.toPx(),
            style = Stroke(
                width = 2f, pathEffect = PathEffect.dashPathEffect(
                    intervals = floatArrayOf(10f, 10f),
                    phase = 0f
                )
            )
        )
    }
}

/**
 * The icon is taken as a drawable resource id, and the text is drawn in the theme's link colour
 * 16dp to the right of it; the row itself has no click handling.
 */
@Composable
fun SocialRow(modifier: Modifier = Modifier, text: String, icon: Int) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(id = icon)
        )
        Space(width = 16.dp)
        Text(
            text = text,
            color = MaterialTheme.extColors.link,
            style = MaterialTheme.typography.body1Bold
        )
    }
}

@Composable
@Preview(name = "Light theme", showSystemUi = true)
fun YourBalancePreview(
) = SoundMeTheme {
}
