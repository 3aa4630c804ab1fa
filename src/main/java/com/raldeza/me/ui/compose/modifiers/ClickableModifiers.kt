package com.raldeza.me.ui.compose.modifiers

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.foundation.clickable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalContext
import timber.log.Timber

fun Modifier.countClick(
    targetClickCount: Int = 7,
    preAction: () -> Unit,
    action: () -> Unit,
) = composed {
    // The count lives in remembered state, so it survives recomposition and is kept when the
    // lambda below is rebuilt for new inputs.
    val clickCount = remember { mutableStateOf(0) }
    val performAction = remember(preAction, targetClickCount, action) {
        {
            // With the default of 7, click 3 runs preAction, and click 7 runs action and restarts
            // the count from zero.
            clickCount.value += 1
            when (clickCount.value) {
                3 -> preAction()
                targetClickCount -> {
                    clickCount.value = 0
                    action()
                }
            }
        }
    }
    clickable(onClick = performAction)
}

fun Modifier.clickableIf(predicate: Boolean, action: () -> Unit): Modifier {
    return if (predicate) this.clickable { action() } else this
}

/**
 * Opens a given URL in a custom tabs view or any other app. If any activity can handle the URL
 * as a browsable intent, the URL is opened in a custom tab; otherwise the plain view intent is
 * started.
 */
fun Modifier.clickToOpenCustomTabsOrApp(
    url: String
): Modifier = this.composed {
    val context = LocalContext.current

    clickable {
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)

        // Query activities that can handle the URL as a browsable intent.
        val activities: List<ResolveInfo> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.packageManager.queryIntentActivities(
                intent.addCategory(Intent.CATEGORY_BROWSABLE),
                PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong())
            )
        } else {
            context.packageManager.queryIntentActivities(
                intent.addCategory(Intent.CATEGORY_BROWSABLE),
                PackageManager.GET_META_DATA
            )
        }
        Timber.w(activities.joinToString())
        // Any failure to start an activity is caught here, so such a click simply has no effect.
        try {
            if (activities.isEmpty()) {
                context.startActivity(intent)
            } else {
                CustomTabsIntent.Builder().build().launchUrl(context, uri)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
