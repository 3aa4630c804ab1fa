/*
 * Shows a goodbye screen with a heart image, text saying the account will be deleted within 30
 * days unless the user logs in again, and a Log In button. GoodbyeRoute gets a GoodbyeViewModel
 * through Hilt, reads its current view state and passes that state and the view model's
 * handleEvents function to GoodbyeScreen, which draws the layout. Pressing Log In clears the back
 * stack down through the main route and then opens the welcome screen. A preview draws the route
 * inside the app theme.
 */
package com.raldeza.me.ui.screens.settings.deleteaccount.goodbye

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.raldeza.me.R
import com.raldeza.me.ui.components.Space
import com.raldeza.me.ui.components.Image
import com.raldeza.me.ui.components.button.SoundButtonWithTrailingIcon
import com.raldeza.me.ui.navigation.Screen
import com.raldeza.me.ui.theme.SoundMeTheme
import com.raldeza.me.ui.theme.extColors

@Composable
fun GoodbyeRoute(
    navController: NavController
) {
    // hiltViewModel scopes the view model to the current navigation entry, so the same instance
    // survives recomposition for as long as this screen stays on the back stack.
    val goodbyeViewModel: GoodbyeViewModel = hiltViewModel()
    val state = goodbyeViewModel.viewState.value

    GoodbyeScreen(navController, state,goodbyeViewModel::handleEvents)
}

@Composable
fun GoodbyeScreen(
    navController: NavController,
    state: GoodbyeContract.State,
    handleEvent: (GoodbyeContract.Event) -> Unit
) {
    // fillMaxHeight is needed for SpaceBetween to work: it pins the text block to the top and the
    // button block to the bottom, and systemBarsPadding keeps both clear of the status and
    // navigation bars.
    Column(
        modifier = Modifier
            .background(color = MaterialTheme.extColors.white)
            .fillMaxHeight()
            .systemBarsPadding(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Image(
                painter = painterResource(id = R.drawable.img_heart3),
                Modifier.padding(start = 20.dp, top = 20.dp)
            )
            Space(height = 16.dp)
            Text(
                text = "Goodbye",
                modifier = Modifier.padding(start = 20.dp, end = 20.dp),
                color = MaterialTheme.extColors.text,
                style = MaterialTheme.typography.h2
            )
            Space(height = 8.dp)
            Text(
                text = "We will delete your account within 30 days",
                modifier = Modifier.padding(start = 20.dp, end = 20.dp),
                color = MaterialTheme.extColors.text,
                style = MaterialTheme.typography.subtitle1
            )
            Space(height = 16.dp)
            Text(
                text = "You can keep your account and start earn money again if you log in within 30 days",
                modifier = Modifier.padding(start = 20.dp, end = 20.dp),
                color = MaterialTheme.extColors.text,
                style = MaterialTheme.typography.h3
            )
        }
        // weight with fill set to false lets this block take at most the space left after the text
        // block without stretching to fill it, so SpaceBetween can still push it to the bottom.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, false),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SoundButtonWithTrailingIcon(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 20.dp),
                text = "Log In", onClick = {
                    navController.popBackStack()
                    navController.popBackStack(Screen.MainRoute.route,true)
                    navController.navigate(Screen.WelcomeScreen.route)
                }
            )
            Space(height = 16.dp)
        }
    }
}

@Preview(showSystemUi = true)
@Composable
fun DeleteAccScreenPreview() {
    SoundMeTheme {
        // rememberNavController gives the preview its own controller, so the button has a back
        // stack to act on.
        GoodbyeRoute(rememberNavController())
    }
}
