/*
 * Renders the first onboarding step, a full-screen column whose upper part shows an icon, a
 * heading, a subtitle and three icon-labelled rows naming profile sections, with a full-width
 * Continue button below. StartOnboardScreen builds the frame inside MainBackground, CenterBlock
 * fills in the static content, and ItemWithImage draws each row. The button is the only
 * interaction: it navigates to the Screen.PersonalInfoScreen route through the NavController
 * passed in. No state is held.
 */
package com.raldeza.me.ui.screens.onboarding.onboard01_start

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController

import com.raldeza.me.R
import com.raldeza.me.ui.components.MainBackground
import com.raldeza.me.ui.components.button.SmButtonArrow
import com.raldeza.me.ui.components.Image
import com.raldeza.me.ui.navigation.Screen
import com.raldeza.me.ui.theme.SoundMeTheme
import com.raldeza.me.ui.theme.body1Bold

/**
 * Wraps the screen in SoundMeTheme because the screen reads MaterialTheme.typography, and it
 * supplies a remembered NavController to satisfy the parameter.
 */
@Preview(showBackground = true)
@Composable
fun StartOnboardScreenPreview() {
    SoundMeTheme {
        StartOnboardScreen(navController = rememberNavController())
    }
}

@Composable
fun StartOnboardScreen(navController: NavController) {
    MainBackground {
        // systemBarsPadding insets the content so neither the block nor the button sits under the
        // status or navigation bars.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) gives CenterBlock only the height left after the button's 70dp slot is
            // measured, which keeps the button at the bottom edge.
            CenterBlock(modifier = Modifier
                .fillMaxSize()
                .weight(1f))
            // Padding comes before height, so the button itself is 50dp tall and its slot is 70dp
            // including the 20dp bottom padding.
            SmButtonArrow(
                modifier = Modifier
                    .padding(start = 20.dp,
                        end = 20.dp,
                        bottom = 20.dp
                    )
                    .height(50.dp)
                    .fillMaxWidth(),
                text = "Continue",
                onClick = {
                    navController.navigate(Screen.PersonalInfoScreen.route)
                }
            )
        }
    }
}

@Composable
private fun CenterBlock(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The 20dp start padding lines the icon up with the 20dp margins used by the texts and
        // rows below.
        Image(painter = painterResource( R.drawable.ic_img_fire),
            modifier = Modifier
                .padding(start = 20.dp)
        )
        Spacer(Modifier.height(16.dp))
        Text(text = "We are almost ready to work with you",
            modifier = Modifier.padding(start = 20.dp,
                end = 20.dp),
            style = MaterialTheme.typography.h2
            )
        Spacer(Modifier.height(8.dp))
        Text(text = "Please tell a little bit more about yourself to complete your profile",
            modifier = Modifier.padding(start = 20.dp,
                end = 20.dp),
            style = MaterialTheme.typography.subtitle1
        )
        Spacer(Modifier.height(24.dp))
        // Rows share the 20dp side margins and are separated by 24dp spacers.
        ItemWithImage(modifier = Modifier.padding(start = 20.dp, end = 20.dp),
            text = "Personal Info", image = R.drawable.ic_img_info)
        Spacer(Modifier.height(24.dp))
        ItemWithImage(modifier = Modifier.padding(start = 20.dp, end = 20.dp),
            text = "Your Interests", image =  R.drawable.ic_img_interests)
        Spacer(Modifier.height(24.dp))
        ItemWithImage(modifier = Modifier.padding(start = 20.dp, end = 20.dp),
            text = "Contact Info", image = R.drawable.ic_img_email)
    }
}

@Composable
fun ItemWithImage(modifier: Modifier = Modifier, text: String,
                  @DrawableRes image: Int
) {
    // Top alignment pins the label to the icon's top, so a label that wraps grows downward.
    Row(modifier = modifier,
        horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        Image(painter = painterResource( image))
        Spacer(Modifier.width(16.dp))
        // The label takes the width left after the icon and the 16dp gap.
        Text(text = text,
            modifier = Modifier,
            style = MaterialTheme.typography.body1Bold)
    }
}
