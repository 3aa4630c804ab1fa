/*
 * Shows the final onboarding page: a rocket image, a title and a subtitle, centered in the space
 * above a full-width Continue button. The button is the page's only action; it opens the main
 * route and removes the onboarding entries from the back stack.
 */
package com.raldeza.me.ui.screens.onboarding.onboard07_finish

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.raldeza.me.R
import com.raldeza.me.ui.components.Image
import com.raldeza.me.ui.components.MainBackground
import com.raldeza.me.ui.components.button.SmButtonArrow
import com.raldeza.me.ui.navigation.Screen

/**
 * Last onboarding step. Continue opens the main screen and drops the onboarding screens from the
 * back stack.
 */
@Composable
fun FinishOnboardingScreen(navController: NavController) {
    MainBackground {
        // systemBarsPadding keeps both the content and the button clear of the status and
        // navigation bars.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) gives this column all the height the button leaves, so the image and
            // texts center in that area while the button stays at the bottom.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(painter = painterResource(R.drawable.img_rocket))
                Spacer(Modifier.height(16.dp))
                // The 20dp side padding matches the button's, so the texts and the button line up.
                Text(
                    text = "You are all set!",
                    modifier = Modifier.padding(start = 20.dp, end = 20.dp),
                    style = MaterialTheme.typography.h2
                )
                Spacer(Modifier.height(8.dp))
                Text(
                    text = "Your profile is complete. Now wait for new campaigns",
                    modifier = Modifier.padding(start = 20.dp, end = 20.dp),
                    style = MaterialTheme.typography.subtitle1
                )
            }
            SmButtonArrow(
                modifier = Modifier
                    .padding(start = 20.dp, end = 20.dp, bottom = 20.dp)
                    .height(50.dp)
                    .fillMaxWidth(),
                text = "Continue",
                onClick = {
                    navController.navigate(Screen.MainRoute.route) {
                        // inclusive = true also pops Onboarding1 itself, not only the pages above
                        // it, so Back from the main screen cannot lead into any onboarding page.
                        popUpTo(Screen.Onboarding1.route) { inclusive = true }
                    }
                }
            )
        }
    }
}
