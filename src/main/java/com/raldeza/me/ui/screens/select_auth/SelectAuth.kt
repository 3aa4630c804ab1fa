/*
 * Shows a rounded panel listing the account types the user has not connected yet and runs each
 * provider's sign-in. SelectAuth collects the view model's connected-account list and subtracts it
 * from every AuthType entry. It then hands each remaining entry to SelectAuthItem, along with the
 * Google options, both launchers, the TikTok intent, the view model and the shared loading flag.
 * The launcher that logs under FacebookAuth returns a redirect string, which is parsed on each
 * recomposition into a token and an expiry and saved through the view model. Google results go to
 * googleSignInResult, and view model effects are passed to SelectAuthEffect.
 */
package com.raldeza.me.ui.screens.select_auth

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.raldeza.me.domain.model.auth.AuthType
import com.raldeza.me.ui.components.dialog.ProgressDialog
import com.raldeza.me.ui.navigation.Screen
import com.raldeza.me.ui.theme.extColors
import com.tiktok.open.sdk.core.appcheck.TikTokAppCheckUtil
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
fun SelectAuth(navController: NavController) {
    val vm = hiltViewModel<SelectAuthViewModel>()
    val authState = vm.authType.collectAsState()
    val authList = vm.authList.collectAsState()

    // Auth types the user has not connected yet
    val authStateList =
        AuthType
            .entries
            .toTypedArray()
            .toMutableList()
            .apply {
                // removeAll drops every entry also present in the connected list, so entries [A,
                // B, C] with authList [B] show [A, C], and an empty authList shows them all; the
                // list is rebuilt on every recomposition.
                removeAll(authList.value)
            }
    // Shared by the items, the effect handler and both launchers; it is cleared on cancel or in
    // the save callbacks, and it drives ProgressDialog.
    val loading = remember { mutableStateOf(false) }
    val context = LocalContext.current
    // Holds the raw redirect data from the browser result; it stays empty until that launcher
    // reports a result.
    val result = remember { mutableStateOf("") }

    val launcher =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult(),
        ) { activityResult ->
            Log.e("FacebookAuth", "activityResult = $activityResult")
            when (activityResult.resultCode) {
                Activity.RESULT_OK -> {
                    activityResult.data.let {
                        // The intent's data URI is stored as text; if the intent or its URI is
                        // null, the stored text is "null", which contains no token key, so nothing
                        // is saved.
                        result.value = it?.data.toString()
                        Log.e("FacebookAuth", "Result was OK. Data received")
                    }
                }

                Activity.RESULT_CANCELED -> {
                    loading.value = false
                    // This marker contains neither key, so the parsing below yields null and no
                    // save is triggered.
                    result.value = "RESULT_CANCELED"
                    Log.e("FacebookAuth", "Result was CANCELED")
                }
            }
        }

    // Splits on '&', takes the first piece containing the key and strips a fixed prefix; for
    // example, "…#access_token=abc&expires_in=3600" gives "abc", and expires_in gives "3600".
    val accessToken =
        result.value
            .splitToSequence("&")
            .toList()
            .find { it.contains("access_token=") }
            ?.replace("fbconnect://cct.my_application_package#access_token=", "")
    val expiresIn =
        result.value
            .splitToSequence("&")
            .toList()
            .find { it.contains("expires_in=") }
            ?.replace("expires_in=", "")
    // All three must be present before saving; expiresIn must parse as an Int, because toInt
    // throws on any other text.
    if (result.value.isNotEmpty() && accessToken != null && expiresIn != null) {
        result.value = ""
        vm.saveFacebookAuthState(accessToken, expiresIn.toInt()) {
            loading.value = false
            // Popping first removes this screen, so going back from the main route does not return
            // here.
            navController.popBackStack()
            navController.navigate(Screen.MainRoute.route)
        }
    }
    val tiktokUri =
        "https://www.tiktok.com/v2/auth/authorize/?client_key=YOUR_TIKTOK_CLIENT_KEY" + "&scope=user.info.basic,user.info.profile,user.info.stats&response_type=code&redirect_uri=https://creator.app.example/tiktok&state=android"
    val tikTokIntent = Intent(Intent.ACTION_VIEW, Uri.parse(tiktokUri))
    // The installed-app check and the browser intent are passed down unchanged to every item.
    val tikTokInstalled = TikTokAppCheckUtil.getInstalledTikTokApp(context)

    // The constant key starts collection once when SelectAuth enters composition and cancels it
    // when SelectAuth leaves.
    LaunchedEffect("LAUNCH_LISTEN_FOR_EFFECTS") {
        vm.effect
            .onEach {
                SelectAuthEffectHandler(
                    navController,
                    loading,
                )(it)
            }.collect()
    }
    // Requests the email address, the ID, the YouTube read-only scope and a server auth code; the
    // true argument forces a code that can be exchanged for a refresh token.
    val options =
        GoogleSignInOptions
            .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestScopes(Scope("https://www.googleapis.com/auth/youtube.readonly"))
            .requestId()
            .requestServerAuthCode("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com", true)
            .build()
    val googleAuthLauncher =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult(),
        ) {
            // Only RESULT_OK results reach the view model, and its callback clears loading and
            // then swaps this screen for the main route.
            if (it.resultCode == Activity.RESULT_OK) {
                val data = it.data
                vm.googleSignInResult(data) {
                    loading.value = false
                    navController.popBackStack()
                    navController.navigate(Screen.MainRoute.route)
                }
            }
        }

    Column(
        modifier =
            Modifier
                .clip(RoundedCornerShape(20.dp))
                .background(MaterialTheme.extColors.white)
                .fillMaxWidth()
                .fillMaxHeight(0.30f)
                .systemBarsPadding(),
    ) {
        Column(
            modifier =
                Modifier
                    .padding(horizontal = 20.dp)
                    .padding(top = 24.dp),
        ) {
            Row {
                Text("Connect with")
            }
            Spacer(Modifier.height(20.dp))
            LazyRow {
                items(authStateList) {
                    SelectAuthItem(
                        authListType = authStateList,
                        context,
                        it,
                        options,
                        tikTokInstalled,
                        tikTokIntent,
                        vm,
                        loading,
                        navController,
                        googleAuthLauncher,
                    )
                }
            }
            // Placed after the row so the dialog overlays the list whenever loading is true.
            ProgressDialog(loading.value)
        }
    }
}

@Composable
fun SelectAuthPreview() {
    Column(
        modifier =
            Modifier
                .clip(RoundedCornerShape(20.dp))
                .background(MaterialTheme.extColors.white)
                .fillMaxWidth()
                .fillMaxHeight(0.30f)
                .systemBarsPadding(),
    ) {
        Column(
            modifier =
                Modifier
                    .padding(horizontal = 20.dp)
                    .padding(top = 24.dp),
        ) {
            Row {
                Text("Connect with")
            }
            Spacer(Modifier.height(20.dp))
            LazyRow {
                items(AuthType.entries.toTypedArray()) {
                    SelectAuthItemPreview(it)
                }
            }
        }
    }
}
