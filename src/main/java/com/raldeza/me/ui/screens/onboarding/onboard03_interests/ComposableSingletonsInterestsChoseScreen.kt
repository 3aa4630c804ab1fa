/*
 * Holds a composable lambda that renders the interests screen in settings mode with a fixed state
 * of seven interests, three of them preselected and loading already finished.
 */
package com.raldeza.me.ui.screens.onboarding.onboard03_interests

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.raldeza.me.domain.model.interests.Interest

internal val lambda1 = @Composable {
        // Because selectedIds holds ids 1, 3 and 5, the state's isButtonEnabled reads true, and
        // isError keeps its false default.
        InterestsChoseScreen(
            navController = rememberNavController(),
            {},
            null,
            state = InterestChoseContract.State(
                interestsList = listOf(
                    Interest(id = 1, name = "Arts/Crafts"),
                    Interest(id = 2, name = "Beauty/Fashion"),
                    Interest(id = 3, name = "Comedy/skits"),
                    Interest(id = 4, name = "Dance"),
                    Interest(id = 5, name = "Family"),
                    Interest(id = 6, name = "Food/Cooking"),
                    Interest(id = 7, name = "Tech and gadgets"),
                ),
                selectedIds = setOf(1,3,5),
                isLoading = false
            ),
            InterestsChoseScreenMode.SETTINGS
        )
    }
