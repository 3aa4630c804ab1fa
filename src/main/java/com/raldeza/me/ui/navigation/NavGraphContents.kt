/*
 * Supplies the composable bodies of the navigation graph's destinations. Each body reads its
 * NavBackStackEntry through currentEntry(), which casts the ViewModel store owner that the host
 * provides. It then passes the navigation controller, plus any parsed route arguments, on to a
 * screen. Bodies with an AnimatedContentScope receiver hand that scope and the entry to a
 * Destination or Entry object. The sheet bodies read string arguments, turn missing ones into
 * empty strings, and pop the back stack from their close callbacks.
 */
package com.raldeza.me.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.raldeza.me.ui.screens.debug.DebugRoute
import com.raldeza.me.ui.screens.contact_info.ContactInfoRoute
import com.raldeza.me.ui.screens.error.ErrorScreen
import com.raldeza.me.ui.screens.help.HelpRoute
import com.raldeza.me.ui.screens.main.campaign_details.CampaignDetailsRoute
import com.raldeza.me.ui.screens.onboarding.onboard01_start.StartOnboardScreen
import com.raldeza.me.ui.screens.onboarding.onboard02_personal_info.PersonalInfoRoute
import com.raldeza.me.ui.screens.onboarding.onboard03_interests.InterestsChoseRoute
import com.raldeza.me.ui.screens.onboarding.onboard03_interests.InterestsChoseScreenMode
import com.raldeza.me.ui.screens.personal_info.ProfileEditRoute
import com.raldeza.me.ui.screens.settings.additionalinfo.AdditionalInfoRoute
import com.raldeza.me.ui.screens.settings.bio.BioInfoRoute
import com.raldeza.me.ui.screens.settings.change_cover.ChangeCoverRoute
import com.raldeza.me.ui.screens.settings.deleteaccount.reasons.DeleteAccRoute
import com.raldeza.me.ui.screens.settings.sheets.announcement.AnnouncementSheet
import com.raldeza.me.ui.screens.settings.sheets.trending.TrendingSoundSheet
import com.raldeza.me.ui.screens.settings.socialinfo.SocialInfoRoute
import com.raldeza.me.ui.screens.switch_theme.SwitchThemeRoute

// The destination bodies NavGraphSetup names, each joined to the Entry / Destination class or the
// screen composable that holds it.

/**
 * The back stack entry being composed: NavHost and the bottom sheet host provide it as the
 * view model store owner of each destination.
 */
@Composable
private fun currentEntry(): NavBackStackEntry = LocalViewModelStoreOwner.current as NavBackStackEntry

/**
 * A new destination object is built on each composition and run with the current entry, while this
 * AnimatedContentScope is the receiver.
 */
@Composable
fun AnimatedContentScope.SplashScreenContent(navController: NavHostController) =
    with(SplashRouteDestination(navController)) { invoke(currentEntry()) }

@Composable
fun ErrorScreenContent(navController: NavHostController) = ErrorScreen(navController)

/**
 * The Entry object is invoked with two arguments: this AnimatedContentScope and the current back
 * stack entry.
 */
@Composable
fun AnimatedContentScope.WelcomeScreenContent(navController: NavHostController) =
    WelcomeRouteEntry(navController)(this, currentEntry())

@Composable
fun Onboarding1Content(navController: NavHostController) = StartOnboardScreen(navController)

@Composable
fun DebugScreenContent(navController: NavHostController) = DebugRoute(navController)

@Composable
fun PersonalInfoScreenContent(navController: NavHostController) = PersonalInfoRoute(navController)

/**
 * The "mode" argument is parsed through InterestsChoseScreenMode.NavigationType. checkNotNull
 * throws IllegalStateException when the entry has no arguments or the parse yields null.
 */
@Composable
fun FavoriteChoseContent(navController: NavHostController) = InterestsChoseRoute(
    navController,
    checkNotNull(currentEntry().arguments?.let { InterestsChoseScreenMode.NavigationType[it, "mode"] })
)

@Composable
fun AnimatedContentScope.ContactInfoEmailContent(navController: NavHostController) =
    with(ContactInfoEmailDestination(navController)) { invoke(currentEntry()) }

@Composable
fun AnimatedContentScope.FinishOnboardingContent(navController: NavHostController) =
    with(FinishOnboardingDestination(navController)) { invoke(currentEntry()) }

/**
 * This follows the same pattern as SplashScreenContent: a fresh MainDestination is run with the
 * current entry inside this scope.
 */
@Composable
fun AnimatedContentScope.MainRouteContent(navController: NavHostController) =
    with(MainDestination(navController)) { invoke(currentEntry()) }

@Composable
fun HelpCenterContent(navController: NavHostController) = HelpRoute(navController)

/**
 * A missing or non-numeric campaignId becomes -1L, so "42" gives 42 and "abc" gives -1. The route
 * therefore always gets a Long instead of throwing.
 */
@Composable
fun CampaignDetailsContent(navController: NavHostController) = CampaignDetailsRoute(
    navController = navController,
    campaignId = currentEntry().arguments?.getString("campaignId")?.toLongOrNull() ?: -1L
)

@Composable
fun ProfileEditContent(navController: NavHostController) = ProfileEditRoute(navController)

@Composable
fun ContactInfoContent(navController: NavHostController) = ContactInfoRoute(navController)

@Composable
fun SwitchThemeContent(navController: NavHostController) = SwitchThemeRoute(navController)

@Composable
fun ChangeCoverContent(navController: NavHostController) = ChangeCoverRoute(navController)

@Composable
fun AdditionalInfoContent(navController: NavHostController) = AdditionalInfoRoute(navController)

@Composable
fun BioContent(navController: NavHostController) = BioInfoRoute(navController)

/**
 * The mode is read under Screen.SocialInfoScreen.modeArg with that screen's NavigationType.
 * checkNotNull throws IllegalStateException when the entry has no arguments or the parse yields
 * null.
 */
@Composable
fun SocialInfoContent(navController: NavHostController) = SocialInfoRoute(
    navController,
    checkNotNull(currentEntry().arguments?.let { Screen.SocialInfoScreen.NavigationType[it, Screen.SocialInfoScreen.modeArg] })
)

@Composable
fun DeleteAccContent(navController: NavHostController) = DeleteAccRoute(navController)

/**
 * Like WelcomeScreenContent, the Entry object is invoked with this AnimatedContentScope and the
 * current entry.
 */
@Composable
fun AnimatedContentScope.GoodbyeContent(navController: NavHostController) =
    GoodbyeRouteEntry(navController)(this, currentEntry())

@Composable
fun AnimatedContentScope.SurveyContent(navController: NavHostController) =
    SurveyRouteEntry(navController)(this, currentEntry())

/**
 * Path arguments come back decoded, so the sheet gets the texts Sheets.TrendingSoundSheet encoded.
 */
@Composable
fun TrendingSoundSheetContent(navController: NavHostController) {
    // Each missing argument becomes an empty string through orEmpty(), so the sheet renders with
    // blank fields rather than failing.
    val arguments = currentEntry().arguments
    TrendingSoundSheet(
        artist = arguments?.getString("artist").orEmpty(),
        songName = arguments?.getString("songName").orEmpty(),
        description = arguments?.getString("description").orEmpty(),
        link = arguments?.getString("link").orEmpty(),
        linkName = arguments?.getString("linkName").orEmpty(),
        onCloseClick = { navController.popBackStack() }
    )
}

/**
 * The six-segment announcement route: the action button opens buttonLink.
 */
@Composable
fun AnnounceSheetFull(navController: NavHostController) {
    // Both button callbacks pop this sheet off the back stack. The link itself is handed to
    // AnnouncementSheet as buttonLink.
    val arguments = currentEntry().arguments
    AnnouncementSheet(
        title = arguments?.getString("title").orEmpty(),
        subtitle = arguments?.getString("subtitle").orEmpty(),
        image = arguments?.getString("imageLink").orEmpty(),
        buttonLink = arguments?.getString("buttonLink").orEmpty(),
        actionButtonText = arguments?.getString("actionButton").orEmpty(),
        secondaryButtonText = arguments?.getString("secondaryButton").orEmpty(),
        onActionButtonClick = { navController.popBackStack() },
        onSecondaryClick = { navController.popBackStack() }
    )
}

/**
 * The five-segment announcement route has no link, so both buttons close the sheet.
 */
@Composable
fun AnnounceSheetShort(navController: NavHostController) {
    // This route declares no link argument, so buttonLink is not read from the arguments and a
    // literal empty string is passed instead.
    val arguments = currentEntry().arguments
    AnnouncementSheet(
        title = arguments?.getString("title").orEmpty(),
        subtitle = arguments?.getString("subtitle").orEmpty(),
        image = arguments?.getString("imageLink").orEmpty(),
        buttonLink = "",
        actionButtonText = arguments?.getString("actionButton").orEmpty(),
        secondaryButtonText = arguments?.getString("secondaryButton").orEmpty(),
        onActionButtonClick = { navController.popBackStack() },
        onSecondaryClick = { navController.popBackStack() }
    )
}
