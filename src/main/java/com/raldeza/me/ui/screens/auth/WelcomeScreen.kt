/*
 * Renders the sign-up welcome screen and turns view-model effects into navigation and a loading
 * dialog. On first composition it asks for the notification permission where needed, and it starts
 * collecting the view model's effect flow. Tapping the connect button hands the Android context to
 * the view model. The view model then reports progress and the next destination back through that
 * same flow. Each navigation effect clears the loading flag and pops this screen off the back
 * stack before pushing the next route.
 */
package com.raldeza.me.ui.screens.auth

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationManagerCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.raldeza.me.R
import com.raldeza.me.ui.components.Image
import com.raldeza.me.ui.components.MainBackground
import com.raldeza.me.ui.components.SpannableText
import com.raldeza.me.ui.components.button.SmButtonArrow
import com.raldeza.me.ui.components.dialog.ProgressDialog
import com.raldeza.me.ui.navigation.Screen
import com.raldeza.me.ui.theme.SoundMeTheme
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * The view model is nullable. When it is null, no effects are collected and the connect button
 * does nothing, so the screen stays static.
 */
@Composable
fun WelcomeScreen(
    navController: NavController,
    viewModel: WelcomeScreenViewModel? = hiltViewModel()
) {
    // This flag is the only input to the progress dialog at the bottom. SetProgress effects set
    // it, and both navigation effects reset it to false before leaving.
    var isLoading by remember {
        mutableStateOf(false)
    }
    val context = LocalContext.current
    // The permission result is ignored, so granting or denying it changes nothing on this screen.
    val notificationPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission()
    ) { granted -> }
    // The constant key runs this block once while the screen is in composition, not on every
    // recomposition. The request is made only on API level 33 or higher, where POST_NOTIFICATIONS
    // is a runtime permission, and only if notifications are currently disabled.
    LaunchedEffect(key1 = true) {
        if (Build.VERSION.SDK_INT >= 33 && !NotificationManagerCompat.from(context)
                .areNotificationsEnabled()
        ) {
            notificationPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
        }
    }
    // The collection runs for as long as the screen stays composed and is cancelled when it
    // leaves. If the view model is null, the safe calls skip collection entirely.
    LaunchedEffect(key1 = "LAUNCH_LISTEN_FOR_EFFECTS") {
        viewModel?.effect?.onEach { effect ->
            when (effect) {
                WSEffect.NavToOnboarding -> {
                    Log.d("Auth", "Prepare to navigate")
                    isLoading = false
                    // Popping first removes this screen from the back stack, so pressing back on
                    // onboarding does not return here.
                    navController.popBackStack()
                    navController.navigate(Screen.Onboarding1.route)
                }

                is WSEffect.SetProgress -> {
                    // The effect carries the desired dialog state directly, so a sequence of true
                    // then false shows the dialog and then hides it.
                    isLoading = effect.show

                    Log.d("Auth", "isLoading = $isLoading")
                }

                WSEffect.NavToMain -> {
                    isLoading = false
                    // The same pop-then-navigate order as onboarding keeps this screen out of the
                    // back stack beneath the main route.
                    navController.popBackStack()
                    navController.navigate(Screen.MainRoute.route)
                }
            }
        }?.collect()
    }
    MainBackground {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Weight 1f gives this column all height left over after the terms box, which keeps
            // the legal text pinned to the bottom of the screen.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = 90.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = "Sign up as a creator",
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(horizontal = 20.dp),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h3
                )
                Spacer(modifier = Modifier.height(24.dp))
                Text(
                    text = "Give access to your TikTok account\nto become a moneymaker",
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .align(Alignment.CenterHorizontally),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body2
                )
                Spacer(modifier = Modifier.height(32.dp))
                Row(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_tiktok_app),
                        modifier = Modifier
                            .size(64.dp)
                    )
                    Spacer(modifier = Modifier.width(24.dp))
                    Image(
                        painter = painterResource(id = R.drawable.ic_soundme_icon_welcome),
                        modifier = Modifier
                            .size(64.dp)
                    )
                }
                Spacer(modifier = Modifier.height(32.dp))
                // The click only delegates to the view model and passes it the context. Any
                // loading or navigation that follows arrives later as effects.
                SmButtonArrow(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .align(Alignment.CenterHorizontally),
                    text = "Connect TikTok account",
                    onClick = { viewModel?.connectAccount(context) },
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = "You will be redirect to official TikTok website/mobile app",
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally),
                    style = MaterialTheme.typography.caption
                )
            }
            Box(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                contentAlignment = Alignment.TopStart
            ) {
                // Tapping anywhere on the combined text opens the terms page with an ACTION_VIEW
                // intent, letting the system choose the app that displays it.
                SpannableText(
                    modifier = Modifier
                        .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 8.dp)
                        .clickable {
                            context.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://creatorhub.example/page/terms-of-service")
                                )
                            )
                        },
                    firstPart = "By continuing, you agree to our",
                    secondPart = "Terms of Use",
                )
            }
            // The dialog is always composed but only visible while isLoading is true.
            ProgressDialog(show = isLoading)
        }
    }
}

/**
 * The preview wraps an empty theme and never calls WelcomeScreen, which needs a NavController, so
 * it renders only the themed blank system UI.
 */
@Preview(showSystemUi = true)
@Composable
fun WelcomeScreenPreview() {
    SoundMeTheme {

    }
}
