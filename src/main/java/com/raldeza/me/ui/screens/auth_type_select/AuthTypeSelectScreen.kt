/*
 * Shows a rounded white screen that lists sign-in types, marks the selected one and lets the user
 * switch. The entry composable reads the list and the selection from AuthTypeSelectViewModel as
 * Compose state, and fetches the last known coarse location if that permission is already granted.
 * It passes these to a stateless content composable. A tap opens a progress dialog, then asks the
 * view model to change the type with the coordinates that have arrived so far, and runs
 * onAuthTypeChangeDone when the view model reports completion.
 */
package com.raldeza.me.ui.screens.auth_type_select

import android.Manifest
import android.location.Location
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.raldeza.me.R
import com.raldeza.me.domain.model.auth.AuthType
import com.raldeza.me.domain.model.geo.GeoCoordinates
import com.raldeza.me.ui.components.Image
import com.raldeza.me.ui.components.dialog.ProgressDialog
import com.raldeza.me.ui.theme.extColors

/**
 * If coarse location permission is not granted, no lookup is made and the change request carries a
 * null location.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun AuthTypeSelectScreen(
    navController: NavController
) {
    val model = hiltViewModel<AuthTypeSelectViewModel>()
    val authList by model.authList.collectAsState()
    val authType by model.authType.collectAsState()
    // Remembered across recompositions so the dialog flag survives while the change is in flight.
    val loadState = remember { mutableStateOf(false) }

    // Filled in asynchronously once the last known location arrives
    var location: GeoCoordinates? by remember { mutableStateOf(null) }
    val permissionState = rememberPermissionState(permission = Manifest.permission.ACCESS_COARSE_LOCATION)
    val context = LocalContext.current
    // location is remembered state, so the tap lambda sees the latest value the listener wrote
    // across compositions; each recomposition with permission granted issues a new lastLocation
    // request.
    if (permissionState.status.isGranted) {
        val fusedLocationProviderClient: FusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(context)
        // lastLocation can deliver null when no fix is available, in which case location stays
        // null.
        fusedLocationProviderClient.lastLocation
            .addOnSuccessListener { loc: Location? ->
                if (loc != null) {
                    location = GeoCoordinates(loc.latitude, loc.longitude)
                }
            }
    }

    AuthTypeSelectContent(
        loadState = loadState.value,
        authList = authList,
        navController = navController,
        authType = authType,
        changeAuthType = { type ->
            loadState.value = true
            model.changeAuthType(type, location) { onAuthTypeChangeDone(loadState, navController) }
        }
    )
}

@Composable
fun AuthTypeSelectContent(
    loadState: Boolean,
    authList: List<AuthType>,
    navController: NavController,
    authType: AuthType?,
    changeAuthType: (type: AuthType) -> Unit
) {
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(20.dp))
            .background(MaterialTheme.extColors.white)
            .fillMaxWidth()
            .systemBarsPadding()
    ) {
        LazyColumn(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .padding(top = 24.dp)
        ) {
            items(authList.size) { AuthTypeItem(authList[it], authType, changeAuthType) }

            // The footer is added only when some AuthType entries are missing from the list; for
            // example, with 3 enum entries and 2 listed, 2 < 3 adds it, and with all 3 listed it
            // is left out.
            if (authList.size < AuthType.entries.size) {
                item { AuthTypeSelectFooter(navController) }
            }
        }
        ProgressDialog(show = loadState)
    }
}

/**
 * Closes the dialog and leaves the screen once the new auth type is stored.
 */
fun onAuthTypeChangeDone(loadState: MutableState<Boolean>, navController: NavController) {
    loadState.value = false
    navController.popBackStack()
}

/**
 * Shown under the list while some auth types are not connected yet.
 */
@Composable
fun AuthTypeSelectFooter(navController: NavController) {
    Text(
        text = "Other accounts can be connected from the sign-in screen",
        modifier = Modifier.padding(vertical = 16.dp),
        style = MaterialTheme.typography.caption
    )
}

@Composable
fun AuthTypeItem(
    item: AuthType,
    authType: AuthType?,
    changeAuthType: (type: AuthType) -> Unit
) {
    val modifier = Modifier
        .fillMaxWidth()
        .padding(vertical = 10.dp)

    // The whole row is the click target, so a tap anywhere requests a change to item, even if it
    // is already selected.
    Row(
        modifier = modifier.clickable { changeAuthType(item) },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(painterResource(id = item.getImage()), Modifier.size(50.dp))
            Spacer(modifier = Modifier.width(12.dp))
            Text(text = item.getPresentName())
        }
        // A null authType matches no entry, so then no row shows the check.
        if (item == authType) {
            Image(
                painterResource(id = R.drawable.ic_check)
            )
        }
    }
}

/**
 * Renders every AuthType entry with FACEBOOK selected, so only that row shows the check; clicks do
 * nothing.
 */
@Preview
@Composable
fun AuthTypeItemPreview() {
    Column {
        val items = AuthType.entries
        items.forEach { item ->
            AuthTypeItem(
                item = item,
                authType = AuthType.FACEBOOK
            ) { }
        }
    }
}
