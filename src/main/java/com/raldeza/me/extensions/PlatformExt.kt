package com.raldeza.me.extensions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.raldeza.me.core.network.exception.NetworkException

/**
 * This unwraps ContextWrapper base contexts until it finds an AppCompatActivity. It returns null
 * when the chain ends without one.
 */
tailrec fun Context.getActivity(): AppCompatActivity? = this as? AppCompatActivity
    ?: (this as? ContextWrapper)?.baseContext?.getActivity()

/**
 * The activity this context belongs to, or null when it belongs to none.
 */
val Context.activity: Activity?
    get() = this as? Activity ?: (this as? ContextWrapper)?.baseContext?.activity

/**
 * Opens the app's page in the Play Store app, or in the browser when the store is missing.
 */
fun Context.openGooglePlay(packageName: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

/**
 * Check if exception is type of [NetworkException] or not.
 *
 * @return -true if exception is [NetworkException]
 *         -false otherwise
 */
val Exception.isNetworkException: Boolean
    get() = this is NetworkException

/**
 * Reading this on a when expression makes the when a value, so its branches must be exhaustive.
 */
val <T> T.exhaustive
    get() = this

val isDebugBuild: Boolean
    get() = false
