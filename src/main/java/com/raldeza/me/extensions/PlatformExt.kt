package com.raldeza.me.extensions

import android.content.Context
import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatActivity
import com.raldeza.me.core.network.exception.NetworkException

/**
 * This unwraps ContextWrapper base contexts until it finds an AppCompatActivity. It returns null
 * when the chain ends without one.
 */
tailrec fun Context.getActivity(): AppCompatActivity? = this as? AppCompatActivity
    ?: (this as? ContextWrapper)?.baseContext?.getActivity()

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
