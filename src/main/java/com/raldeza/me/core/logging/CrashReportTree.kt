/*
 * Forwards Timber messages to Crashlytics; a throwable is recorded as an exception only at ERROR
 * priority.
 */
package com.raldeza.me.core.logging

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

internal class CrashReportTree : Timber.Tree() {

    val instance = FirebaseCrashlytics.getInstance()

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        instance.log(message)

        // log exception, if error
        if (t != null && priority == Log.ERROR)
            instance.recordException(t)
    }

    override fun isLoggable(tag: String?, priority: Int): Boolean {
        // Timber skips log for VERBOSE and DEBUG, so they never reach Crashlytics.
        return priority >= Log.INFO
    }
}
