/*
 * Holds the Facebook OAuth dialog endpoint, app identifier and login callback URI as compile-time
 * constants.
 */
package com.raldeza.me.ui.screens.auth

object Constants {
    const val FACEBOOK_CODE_URL = "http://m.facebook.com/dialog/oauth"
    const val APP_ID = "YOUR_FACEBOOK_APP_ID"
    const val FACEBOOK_LOGIN_CALLBACK = "fbconnect://cct.my_application_package"
}
