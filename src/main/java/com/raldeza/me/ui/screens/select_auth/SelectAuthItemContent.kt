/*
 * Draws one sign-in option as a vertical pair: the provider's image resource above its presentName
 * label, both aligned to the start edge. Its output depends only on the AuthType passed in.
 */
package com.raldeza.me.ui.screens.select_auth

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.raldeza.me.domain.model.auth.AuthType
import com.raldeza.me.ui.components.Image
import com.tiktok.open.sdk.core.appcheck.ITikTokAppCheck

@Composable
internal fun SelectAuthItemContent(item: AuthType) {
    var width by remember { mutableStateOf(150.dp) }
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // size comes before padding, so the 85.dp box includes 10.dp of padding on each side and
        // the cropped image gets 65.dp square. A null contentDescription keeps it from being
        // announced.
        Image(
            painter = painterResource(id = item.getImage()),
            modifier = Modifier
                .size(85.dp)
                .padding(horizontal = 10.dp, vertical = 10.dp),
            contentDescription = null,
            contentScale = ContentScale.Crop,

            )
        // The two paddings stack: the first adds 10.dp left and right, the second adds 10.dp
        // below, leaving a gap under the label and none above it.
        Text(
            text = item.getPresentName(),
            modifier = Modifier
                .padding(horizontal = 10.dp, vertical = 0.dp)
                .padding(
                    start = 0.dp,
                    top = 0.dp,
                    end = 0.dp,
                    bottom = 10.dp
                ),
        )
    }
}

/**
 * One sign-in option; a tap starts that provider's sign-in through AuthClickAction.
 */
@Composable
internal fun SelectAuthItem(
    authListType: List<AuthType>,
    context: Context,
    item: AuthType,
    gso: GoogleSignInOptions,
    tikTokApp: ITikTokAppCheck?,
    tiktokIntent: Intent,
    viewModel: SelectAuthViewModel,
    isLoading: MutableState<Boolean>,
    navController: NavController,
    googleAuthLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) {
    Box(
        modifier = Modifier.clickable(
            onClick = AuthClickAction(item, context, gso, tikTokApp, tiktokIntent, viewModel, isLoading, navController, googleAuthLauncher)
        )
    ) {
        SelectAuthItemContent(item)
    }
}

@Composable
internal fun SelectAuthItemPreview(item: AuthType) {
    SelectAuthItemContent(item)
}
