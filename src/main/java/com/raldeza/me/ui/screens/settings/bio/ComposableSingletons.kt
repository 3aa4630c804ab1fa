package com.raldeza.me.ui.screens.settings.bio

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

/**
 * Holds one shared instance of the bio screen preview lambda, created once for the object.
 */
internal object `ComposableSingletons$BioInfoScreenKt` {
    // Preview content: the bio screen with a throwaway nav controller and a no-op event handler
    val `lambda-1`: @Composable () -> Unit = {
        BioInfoScreen(
            rememberNavController(), { }, null,
            BioInfoContract.State(isLoading = false, isSaving = false)
        )
    }
}
