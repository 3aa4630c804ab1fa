/*
 * Maps each settings row to the route string it opens. Rows that open screens take their routes
 * from Screen, while rating, bug reporting and sign-out take theirs from Sheets.
 */
package com.raldeza.me.ui.navigation

import com.raldeza.me.ui.screens.onboarding.onboard03_interests.InterestsChoseScreenMode

/**
 * The targets of the Settings rows, on the root graph.
 */
sealed class Tabs(override val value: String) : Route {
    object PersonalInfo : Tabs(Screen.ProfileEditScreen.route)
    /**
     * The interests screen is built in SETTINGS mode, so the mode is already part of the route
     * string this tab holds.
     */
    object Select : Tabs(Screen.InterestsChoseScreen(InterestsChoseScreenMode.SETTINGS).route)
    object ContactInfo : Tabs(Screen.ContactInfoScreen.route)
    object AdditionalInfo : Tabs(Screen.AdditionalInfoScreen.route)
    object CoverImage : Tabs(Screen.ChangeCoverScreen.route)
    object NightMode : Tabs(Screen.SwitchThemeScreen.route)
    object AppRating : Tabs(Sheets.RateApp.value)
    object BugReport : Tabs(Sheets.BugReport.value)
    object SignOut : Tabs(Sheets.Logout.value)
}
