/*
 * Builds the contact-info settings screen: a route takes a Hilt view model and passes its event
 * handler, effect flow and current state into a screen composable. The screen turns effects into
 * either an e-mail confirmation bottom sheet or a notification permission request. It forwards an
 * e-mail status left in the back stack entry's saved state as an event, and sends LoadData on each
 * resume. The content shows a spinner while loading; otherwise it shows the e-mail row and three
 * switches, each holding local state keyed on its state field. The previews render the content
 * with no navController.
 */
package com.raldeza.me.ui.screens.contact_info

import android.Manifest
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationManagerCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import com.raldeza.me.R
import com.raldeza.me.core.base.HandleSideEffects
import com.raldeza.me.ui.components.ConfirmEmailBottomSheetContent
import com.raldeza.me.ui.components.EmptyToolbar
import com.raldeza.me.ui.components.Image
import com.raldeza.me.ui.components.MainBackground
import com.raldeza.me.ui.components.Space
import com.raldeza.me.ui.components.TopHeader
import com.raldeza.me.ui.components.progress.CircleProgress
import com.raldeza.me.ui.theme.SoundMeTheme
import com.raldeza.me.ui.theme.body1Bold
import com.raldeza.me.ui.theme.extColors
import com.raldeza.me.ui.theme.successColor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ContactInfoRoute(navController: NavController) {
    val viewModel: ContactInfoViewModel = hiltViewModel()
    // The screen receives plain values and lambdas rather than the view model, so previews can
    // render the content without it.
    ContactInfoScreen(
        navController = navController,
        handleEvent = viewModel::handleEvents,
        flow = viewModel.effect,
        state = viewModel.viewState.value
    )
}

@ExperimentalMaterialApi
@Composable
fun ContactInfoScreen(
    navController: NavController,
    handleEvent: (event: ContactInfoContract.Event) -> Unit,
    flow: Flow<ContactInfoContract.Effect>?,
    state: ContactInfoContract.State
) {

    val context = LocalContext.current
    val lifeCycleOwner = LocalLifecycleOwner.current

    // Register the permissions callback, which handles the user's response to the
    // system permissions dialog.
    val requestPermissionLauncher =
        rememberLauncherForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                // A denied request sends no event, so the view model only ever hears about a
                // grant.
                handleEvent.invoke(ContactInfoContract.Event.PushPermissionGranted)
            }
        }
    // The constant key runs this once when the screen enters composition, not on each
    // recomposition. It marks "close_payment" on the previous entry for that screen to read when
    // it is shown again. With no previous entry, nothing is set.
    LaunchedEffect("contact") {
        navController.previousBackStackEntry?.savedStateHandle?.set(
            "close_payment",
            true
        )
    }

    val scope = rememberCoroutineScope()
    val modalBottomSheetState =
        rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)

    HandleSideEffects(flow = flow) { effect ->
        when (effect) {
            ContactInfoContract.Effect.ShowEmailVerifyBottomSheet -> {
                // Clears any e-mail status already stored on this entry before the sheet opens.
                navController.currentBackStackEntry?.savedStateHandle?.remove<String>("email_status")
                scope.launch {
                    // show() suspends while the sheet animates, so it runs in the composition's
                    // coroutine scope.
                    modalBottomSheetState.show()
                }
            }
            ContactInfoContract.Effect.RequestPushPermission -> {
                // POST_NOTIFICATIONS is a runtime permission only from API 33 (Tiramisu), so on
                // older devices this effect does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // The dialog is launched only when notifications are off. If they are already
                    // on, no PushPermissionGranted event is sent.
                    if (!NotificationManagerCompat.from(context).areNotificationsEnabled())
                        requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }
    }

    DisposableEffect(key1 = "sm") {
        // LiveData hands the current value to a new observer, so a status set by another screen is
        // picked up once this lifecycle is started. The observer is removed when this composable
        // leaves composition.
        val emailStatus = navController.currentBackStackEntry?.savedStateHandle?.getLiveData<String>("email_status")
        val emailObserver = Observer<String> {
                // Null values are skipped; each non-null status string becomes one EmailVerified
                // event.
                it?.let {
                    handleEvent.invoke(ContactInfoContract.Event.EmailVerified(it))
                }


            }
        // With no current back stack entry, emailStatus is null and nothing is observed.
        emailStatus?.observe(lifeCycleOwner, emailObserver)

        onDispose { emailStatus?.removeObserver(emailObserver) }
    }
    // Keyed on the lifecycle owner, so a new owner removes the old observer and registers a fresh
    // one.
    DisposableEffect(lifeCycleOwner) {
        // Reload the data every time the screen is resumed
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                handleEvent.invoke(ContactInfoContract.Event.LoadData)
            }
        }

        // Adding an observer to a lifecycle that is already resumed replays ON_RESUME, so LoadData
        // also fires as soon as the screen first appears.
        lifeCycleOwner.lifecycle.addObserver(observer)


        onDispose {
            lifeCycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // The sheet starts hidden and opens only through the ShowEmailVerifyBottomSheet effect.
    ModalBottomSheetLayout(sheetContent =
    {
        ConfirmEmailBottomSheetContent {
            // The sheet content's callback closes the sheet; hide() suspends like show(), so it
            // runs in the same scope.
            scope.launch { modalBottomSheetState.hide() }
        }
        Space(height = 48.dp)
    }, sheetState = modalBottomSheetState,
        sheetShape = RoundedCornerShape(16.dp),
        sheetElevation = 4.dp,
        sheetBackgroundColor = MaterialTheme.extColors.white,
    ) {
        MainBackground(Modifier.systemBarsPadding()) {
            ContactInfoContent(
                state=state,
                navController = navController,
                handleEvent = handleEvent
            )
        }
    }


}

/**
 * The screen body: the e-mail row (opens the e-mail screen in SETTINGS mode) and the three
 * switches. A null navController (previews) makes the back arrow and the e-mail row do nothing.
 */
@Composable
fun ContactInfoContent(
    state: ContactInfoContract.State,
    navController: NavController?,
    handleEvent: (ContactInfoContract.Event) -> Unit
) {
    // Each switch flips at once through its handler and is taken again from state after a load.
    val sponsorChecked = remember(state.notifyAboutNewSponsored) { mutableStateOf(state.notifyAboutNewSponsored) }
    // Example: with subscribeToNews false, a user flip sets the local value to true. A later load
    // returning true changes the key and recreates the state as true. A load returning false again
    // leaves the key unchanged, so the local true is kept.
    val subscribeChecked = remember(state.subscribeToNews) { mutableStateOf(state.subscribeToNews) }
    val pushesChecked = remember(state.pushesEnabled) { mutableStateOf(state.pushesEnabled) }
    // While loading, the whole body, including the toolbar, is replaced by the spinner.
    if (state.isLoading) {
        CircleProgress()
    } else {
        Column(modifier = Modifier.fillMaxSize()) {
            // With a null navController, the elvis supplies an empty lambda, so the back arrow
            // still renders but does nothing.
            EmptyToolbar(onBackPressed = navController?.let { popBackStackAction(it) } ?: {})
            TopHeader("Contact Info", R.drawable.ic_img_email_large)
            Space(height = 24.dp)
            Column(modifier = Modifier.padding(start = 20.dp, end = 20.dp)) {
                Row(modifier = Modifier.clickable(onClick = navController?.let { navigateToContactInfoEmailSettings(it) } ?: {})) {
                    // An empty e-mail shows the "Add e-mail" prompt. The verified mark still
                    // follows isEmailVerified.
                    ContactItem(text = state.email.ifEmpty { "Add e-mail" }, isVerified = state.isEmailVerified)
                }
                Space(height = 24.dp)
                // Each switch reads its local value; its handler gets both handleEvent and that
                // same state, so it can update the view model and the switch together.
                ContactSwitchItem("Notify me about new sponsored campaigns", sponsorChecked.value, sponsorSwitchHandler(handleEvent, sponsorChecked))
                ContactSwitchItem("Subscribe to news", subscribeChecked.value, subscribeSwitchHandler(handleEvent, subscribeChecked))
                ContactSwitchItem("Push notifications", pushesChecked.value, pushesSwitchHandler(handleEvent, pushesChecked))
            }
        }
    }
}

/**
 * A row with a label and a switch; the label takes weight 1f, so long text wraps and the switch
 * stays at full size at the end.
 */
@Composable
private fun ContactSwitchItem(text: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
        Text(
            text = text,
            color = MaterialTheme.extColors.text,
            style = MaterialTheme.typography.body1Bold,
            modifier = Modifier.weight(1f)
        )
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}

/**
 * The e-mail text is followed by a green check when verified, or by an alert image otherwise, with
 * a 16dp gap between them.
 */
@Composable
fun ContactItem(text: String, isVerified: Boolean) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top,horizontalArrangement = Arrangement.SpaceBetween) {
        Text(
            text = text,
            color = MaterialTheme.extColors.text,
            style = MaterialTheme.typography.body1Bold,
            modifier = Modifier
        )
        Space(width = 16.dp)
        if (isVerified)
            Icon(
                painter = painterResource(id = R.drawable.ic_check),
                contentDescription = "",
                tint = successColor
            )
        else Image(painterResource(id = R.drawable.ic_img_alert))
    }
}

/**
 * Renders the content with an empty, unverified e-mail; the switch fields take the State
 * constructor's defaults, and handleEvent ignores every event.
 */
@Preview
@Composable
fun ContactInfoScreenPreview() {
    SoundMeTheme {
        ContactInfoContent(
            state = ContactInfoContract.State(
                email = "",
                isEmailVerified = false,
                isLoading = false,
            ),
            navController = null, handleEvent = {

            }
        )
    }

}


/**
 * Shows the e-mail row in its verified form with the check icon.
 */
@Preview
@Composable
fun ContactItemPreview() {
    SoundMeTheme {
        ContactItem("contact@mail.example", true)
    }
}
