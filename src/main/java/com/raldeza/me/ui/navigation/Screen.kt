/*
 * Defines the app's navigation destinations as a sealed hierarchy, each carrying the route string
 * that a navigation graph matches. Screens that take an argument build their route from a value.
 * With no value they produce a placeholder pattern for registering the destination, and with a
 * value they produce a concrete path to navigate to.
 */
package com.raldeza.me.ui.navigation

import android.os.Bundle
import androidx.navigation.NavType
import com.raldeza.me.ui.screens.onboarding.onboard03_interests.InterestsChoseScreenMode
import com.raldeza.me.ui.screens.onboarding.onboard04_contact_info.ContactInfoScreenMode

sealed class Screen(val route: String) {
    data object SplashScreen : Screen("splash")
    data object ErrorScreen : Screen("error_screen")
    data object MainRoute : Screen("main_route")
    data object WelcomeScreen : Screen("welcome")
    data object Onboarding1 : Screen("onboarding1")

    data object HelpCenterRoute : Screen("help_center")
    data object GoodbyeRoute : Screen("goodbye_screen")
    data object SurveyRoute : Screen("survey_screen")

    /**
     * The default gives the pattern "campaign_details_route/{campaignId}"; passing "42" gives
     * "campaign_details_route/42".
     */
    data class CampaignDetails(val campaignId: String = "{campaignId}") :
        Screen("campaign_details_route/$campaignId")

    /**
     * The mode is required, so its constant name becomes a fixed path segment, such as
     * "favorite_chose_route/<NAME>", rather than a placeholder.
     */
    data class InterestsChoseScreen(val mode: InterestsChoseScreenMode) :
        Screen("favorite_chose_route/${mode.name}")

    data class ContactInfoEmailScreen(val mode: ContactInfoScreenMode) :
        Screen("contact_info_email/${mode.name}")

    /**
     * A null mode yields "social_info_screen/mode={mode}", while Mode.FB yields
     * "social_info_screen/mode=FB". This is a plain class, so instances compare by identity.
     */
    class SocialInfoScreen(val mode: Mode? = null) :
        Screen("social_info_screen/mode=${mode?.name ?: "{$modeArg}"}") {

        enum class Mode(val title: String, val hint: String) {
            FB("Facebook", "Facebook link"),
            Youtube("Youtube", "Youtube link"),
            Instagram("Instagram", "Instagram link");
        }

        /**
         * The companion doubles as the argument's NavType; passing false marks the value
         * non-nullable. get and put store the enum as a Serializable in the Bundle.
         */
        companion object NavigationType : NavType<Mode>(false) {
            const val modeArg = "mode"

            override fun get(bundle: Bundle, key: String): Mode? {
                return bundle.getSerializable(key) as? Mode
            }

            /**
             * Only the exact constant names are accepted; any other string throws
             * IllegalStateException.
             */
            override fun parseValue(value: String): Mode {
                return when (value) {
                    "FB" -> Mode.FB
                    "Youtube" -> Mode.Youtube
                    "Instagram" -> Mode.Instagram
                    else -> throw IllegalStateException()
                }
            }

            override fun put(bundle: Bundle, key: String, value: Mode) {
                bundle.putSerializable(key, value)
            }
        }
    }

    data object SwitchThemeScreen : Screen("switch_theme")

    data object DeleteAccRoute : Screen("delete_acc_screen")

    data object FinishOnboardingScreen : Screen("finish_onboard_screen")

    data object DebugScreen : Screen("debug_screen")

    data object PersonalInfoScreen : Screen("personal_screen_fill")

    data object AdditionalInfoScreen : Screen("additional_info")

    data object ContactInfoScreen : Screen("contacts_info_screen")

    data object ProfileEditScreen : Screen("profile_edit_screen")

    data object BioScreen : Screen("bio_screen")

    data object ChangeCoverScreen : Screen("cover_screen")
}
