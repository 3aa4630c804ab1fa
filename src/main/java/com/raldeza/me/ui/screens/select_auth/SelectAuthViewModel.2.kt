/*
 * Declares one top-level constant holding a Google OAuth client ID string.
 */
package com.raldeza.me.ui.screens.select_auth

const val MY_CLIENT_ID = "YOUR_CLIENT_ID.apps.googleusercontent.com"
