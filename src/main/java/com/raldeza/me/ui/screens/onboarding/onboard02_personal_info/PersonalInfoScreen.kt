/*
 * Builds the onboarding screen where the user enters personal info, wired to a Hilt-provided view
 * model. PersonalInfoRoute fetches the model and passes its event handler, its current state and
 * its effect flow down to PersonalInfoScreen. That screen draws a back toolbar, an icon and a
 * title, then shows either a progress spinner or the shared edit block, depending on the loading
 * flag. CustomTabs is a separate stateless two-option segmented control whose selection is owned
 * by the caller.
 */
package com.raldeza.me.ui.screens.onboarding.onboard02_personal_info

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import com.raldeza.me.R
import com.raldeza.me.ui.components.Image
import com.raldeza.me.ui.components.EmptyToolbar
import com.raldeza.me.ui.components.progress.CircleProgress
import com.raldeza.me.ui.screens.personal_info.EditPersonalInfoBlock
import com.raldeza.me.ui.screens.personal_info.PersonalInfoContract
import com.raldeza.me.ui.theme.SoundMeTheme
import com.raldeza.me.ui.theme.extColors

import kotlinx.coroutines.flow.Flow

@Composable
fun PersonalInfoRoute(navController: NavController) {
    // hiltViewModel resolves the model from the current ViewModelStoreOwner, so recompositions
    // reuse the same instance rather than creating a new one.
    val model = hiltViewModel<PersonalInfoViewModel>()

    // State is handed over as its current value on each run, while effects go through as a flow
    // rather than a value.
    PersonalInfoScreen(
        navController = navController,
        handleEvent = model::handleEvents,
        state = model.viewState.value,
        effectFlow = model.effect,
    )
}

@Composable
internal fun PersonalInfoScreen(
    navController: NavController,
    handleEvent: (PersonalInfoContract.Event) -> Unit,
    effectFlow: Flow<PersonalInfoContract.Effect>?,
    state: PersonalInfoContract.State,
) {
    Column(
        modifier = Modifier
            .background(MaterialTheme.extColors.white)
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The toolbar action pops one entry off the back stack, returning to the previous
        // onboarding step; the Boolean result is ignored.
        EmptyToolbar { navController.popBackStack() }

        Spacer(modifier = Modifier.height(8.dp))

        Box(modifier = Modifier.padding(start = 20.dp)) {
            Image(
                painterResource(R.drawable.ic_img_info),
                modifier = Modifier.size(48.dp),
                contentScale = ContentScale.FillBounds
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            "Personal Info",
            modifier = Modifier.padding(start = 20.dp),
            color = MaterialTheme.extColors.text,
            style = MaterialTheme.typography.h2
        )

        Spacer(modifier = Modifier.height(8.dp))

        // While isLoading is true only the spinner is shown, so the edit block and its handler are
        // not composed until loading ends.
        if (state.isLoading) {
            CircleProgress()
        } else {
            // The edit block comes from the personal_info package, and here its save button is
            // relabelled "Continue" for the onboarding flow.
            EditPersonalInfoBlock(
                navController = navController,
                handleEvent = handleEvent,
                flow = effectFlow,
                viewState = state,
                saveButtonText = "Continue"
            )
        }
    }
}

/**
 * The caller holds selectedIndex and must pass back the index it receives through onSelectTab,
 * since clicking alone changes nothing here; index 0 is "Female" and 1 is "Male".
 */
@Composable
fun CustomTabs(
    modifier: Modifier = Modifier,
    selectedIndex: Int = 0,
    onSelectTab: (Int) -> Unit
) {
    val tabs = listOf("Female", "Male")
    val background = MaterialTheme.extColors.background

    // The row has a fixed height of 46dp, its corners are clipped at 16dp, and a 2dp padding is
    // applied after the clip.
    TabRow(
        selectedTabIndex = selectedIndex,
        modifier = modifier
            .height(46.dp)
            .clip(RoundedCornerShape(16.dp))
            .padding(2.dp),
        backgroundColor = background,
        // the selected tab's own background serves as the indicator
        indicator = { }
    ) {
        tabs.forEachIndexed { index, title ->
            val selected = index == selectedIndex
            // tab indicator, differente per stato selezionato/non-selezionato
            val tabModifier = if (selected)
            {
                // Padding comes before clip and background, so the white pill is inset 3dp on
                // every side and its corners are rounded at 6dp.
                Modifier
                    .padding(horizontal = 3.dp, vertical = 3.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .background( MaterialTheme.extColors.white )
            }
            else
            {
                Modifier
                    .background(Color.Transparent)
            }

            // Each tab reports its own position from forEachIndexed, so a click on the second tab
            // calls onSelectTab(1).
            Tab(
                selected = selected,
                onClick = { onSelectTab(index) },
                modifier = tabModifier,
                text = {
                    Text(
                        text = title,
                        fontWeight = FontWeight.W700,
                        style = MaterialTheme.typography.subtitle2
                    )
                }
            )
        }
    }
}

@Preview
@Composable
fun PersonalInfoPreview() {
    SoundMeTheme {

    }
}
