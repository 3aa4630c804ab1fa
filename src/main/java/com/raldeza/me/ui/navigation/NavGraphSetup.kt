/*
 * Builds the app's navigation graph by registering every destination on a NavGraphBuilder. Full
 * screens are added with composable and modal sheets with the Accompanist bottomSheet. Because the
 * class is a (NavGraphBuilder) -> Unit, an instance can be passed wherever a NavGraphBuilder
 * builder lambda is expected. Every destination gets the same NavHostController held by the
 * instance, so all screens and sheets navigate through one controller. Routes with placeholders
 * declare typed arguments, which the back stack entry parses from the matched route string.
 */
package com.raldeza.me.ui.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import com.raldeza.me.ui.screens.onboarding.onboard03_interests.InterestsChoseScreenMode
import com.raldeza.me.ui.screens.onboarding.onboard04_contact_info.ContactInfoScreenMode

/**
 * The opt-in is required because bottomSheet is an experimental Accompanist API.
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
class NavGraphSetup(
    private val navController: NavHostController
) : (NavGraphBuilder) -> Unit {

    override fun invoke(builder: NavGraphBuilder) {
        // Routes without placeholders take no arguments, so a navigate call must pass exactly the
        // route string held by the matching Screen object.
        builder.composable(route = Screen.SplashScreen.route) {
            SplashScreenContent(navController = navController)
        }
        builder.composable(route = Screen.ErrorScreen.route) {
            ErrorScreenContent(navController = navController)
        }

        builder.composable(route = Screen.WelcomeScreen.route) {
            WelcomeScreenContent(navController = navController)
        }

        builder.composable(route = Screen.Onboarding1.route) {
            Onboarding1Content(navController = navController)
        }

        builder.composable(route = Screen.DebugScreen.route) {
            DebugScreenContent(navController = navController)
        }

        builder.composable(route = Screen.PersonalInfoScreen.route) {
            PersonalInfoScreenContent(navController = navController)
        }

        // The route is a literal string, so callers must build "favorite_chose_route/" plus a mode
        // value that InterestsChoseScreenMode.NavigationType can parse, or the argument cannot be
        // read.
        builder.composable(
            route = "favorite_chose_route/{mode}",
            arguments = listOf(navArgument("mode") { type = InterestsChoseScreenMode.NavigationType })
        ) {
            FavoriteChoseContent(navController = navController)
        }

        // The mode placeholder fills the whole last path segment and is parsed by
        // ContactInfoScreenMode's own NavType rather than a built-in type.
        builder.composable(
            route = "contact_info_email/{mode}",
            arguments = listOf(navArgument("mode") { type = ContactInfoScreenMode.NavigationType }),
        ) {
            ContactInfoEmailContent(navController = navController)
        }

        builder.composable(route = Screen.FinishOnboardingScreen.route) {
            FinishOnboardingContent(navController = navController)
        }

        builder.composable(route = Screen.MainRoute.route) {
            MainRouteContent(navController = navController)
        }

        builder.composable(route = Screen.HelpCenterRoute.route) {
            HelpCenterContent(navController = navController)
        }

        // The route pattern is taken from a default-constructed CampaignDetails
        builder.composable(
            route = Screen.CampaignDetails().route,
            arguments = listOf(navArgument("campaignId") { type = NavType.StringType })
        ) {
            // The argument name campaignId must match the placeholder in that pattern for the
            // value to be parsed as a string.
            CampaignDetailsContent(navController = navController)
        }

        builder.composable(route = Screen.ProfileEditScreen.route) {
            ProfileEditContent(navController = navController)
        }

        builder.composable(route = Screen.ContactInfoScreen.route) {
            ContactInfoContent(navController = navController)
        }

        builder.composable(route = Screen.SwitchThemeScreen.route) {
            SwitchThemeContent(navController = navController)
        }

        builder.composable(route = Screen.ChangeCoverScreen.route) {
            ChangeCoverContent(navController = navController)
        }

        builder.composable(route = Screen.AdditionalInfoScreen.route) {
            AdditionalInfoContent(navController = navController)
        }

        builder.composable(route = Screen.BioScreen.route) {
            BioContent(navController = navController)
        }

        // The placeholder sits after a literal "mode=" inside the segment, so a caller must
        // navigate to, for example, "social_info_screen/mode=X", not "social_info_screen/X".
        builder.composable(
            route = "social_info_screen/mode={mode}",
            arguments = listOf(navArgument("mode") { type = Screen.SocialInfoScreen.NavigationType })
        ) {
            SocialInfoContent(navController = navController)
        }

        builder.composable(route = Screen.DeleteAccRoute.route) {
            DeleteAccContent(navController = navController)
        }

        builder.composable(route = Screen.GoodbyeRoute.route) {
            GoodbyeContent(navController = navController)
        }

        builder.composable(route = Screen.SurveyRoute.route) {
            SurveyContent(navController = navController)
        }


        // Each sheet entry class is built with the controller and then invoked with the sheet's
        // ColumnScope receiver and the back stack entry.
        builder.bottomSheet(route = Sheets.BugReport.value) {
            BugReportSheetEntry(navController)(this, it)
        }

        builder.bottomSheet(route = Sheets.Logout.value) {
            LogoutSheetEntry(navController)(this, it)
        }

        builder.bottomSheet(route = Sheets.DeleteAccount.value) {
            DeleteAccountSheetEntry(navController)(this, it)
        }

        builder.bottomSheet(route = Sheets.RateApp.value) {
            RateAppSheetEntry(navController)(this, it)
        }

        // Arguments are matched by name, so their order in the list may differ from the
        // placeholder order, as linkName does here. Each value fills one path segment, so a link
        // containing '/' has to be URL-encoded before navigating.
        builder.bottomSheet(
            route = "trendingSoundSheet/{artist}/{songName}/{link}/{linkName}/{description}",
            arguments = listOf(
                navArgument("artist") { type = NavType.StringType },
                navArgument("songName") { type = NavType.StringType },
                navArgument("link") { type = NavType.StringType },
                navArgument("description") { type = NavType.StringType },
                navArgument("linkName") { type = NavType.StringType },
            )
        ) {
            TrendingSoundSheetContent(navController = navController)
        }

        // This route shares its prefix with the next one and differs only in segment count. A
        // string with six segments after announceSheet matches this variant, and one with five
        // matches the short variant.
        builder.bottomSheet(
            route = "announceSheet/{title}/{subtitle}/{imageLink}/{actionButton}/{secondaryButton}/{buttonLink}",
            arguments = listOf(
                navArgument("title") { type = NavType.StringType },
                navArgument("subtitle") { type = NavType.StringType },
                navArgument("imageLink") { type = NavType.StringType },
                navArgument("actionButton") { type = NavType.StringType },
                navArgument("secondaryButton") { type = NavType.StringType },
                navArgument("buttonLink") { type = NavType.StringType }
            )
        ) {
            AnnounceSheetFull(navController = navController)
        }

        // This is the variant for announcements without a buttonLink segment; its other five
        // arguments are declared the same way as in the full variant.
        builder.bottomSheet(
            route = "announceSheet/{title}/{subtitle}/{imageLink}/{actionButton}/{secondaryButton}",
            arguments = listOf(
                navArgument("title") { type = NavType.StringType },
                navArgument("subtitle") { type = NavType.StringType },
                navArgument("imageLink") { type = NavType.StringType },
                navArgument("actionButton") { type = NavType.StringType },
                navArgument("secondaryButton") { type = NavType.StringType }
            )
        ) {
            AnnounceSheetShort(navController = navController)
        }
    }
}
