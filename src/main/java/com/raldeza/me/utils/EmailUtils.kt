/*
 * Builds a mailto link and opens a chooser so the user can pick a mail app, optionally prefilling
 * the body with phone, app and Android version details. If starting the chooser throws, the error
 * is printed and an error snackbar is sent through SnackbarBridge on the given coroutine scope.
 */
package com.raldeza.me.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat
import com.raldeza.me.ui.snackbar.SnackbarBridge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun composeEmail(
    coroutineScope: CoroutineScope,
    context: Context,
    address: String,
    subject: String?,
    appendDeviceInfo: Boolean = false,
) {
    // With the flag off the body is an empty string, so the link still carries an empty body
    // parameter.
    val deviceInfo = if (appendDeviceInfo) {
        StringBuilder().apply {
            append("Phone: ${Build.MANUFACTURER} ${Build.MODEL}\n")
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            append("App version: ${packageInfo.versionName} (Build ${PackageInfoCompat.getLongVersionCode(packageInfo)})\n")
            append("Android version: ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})\n")
        }.toString()
    } else {
        ""
    }
    // Subject and body are percent-encoded so spaces, newlines or ampersands cannot split the
    // query; a null subject becomes an empty one.
    val uri = Uri.parse(
        "mailto:$address" +
                "?subject=${Uri.encode(subject.orEmpty())}" +
                "&body=${Uri.encode(deviceInfo)}"
    )
    val intent = Intent(Intent.ACTION_SENDTO, uri)
    try {
        context.startActivity(
            Intent.createChooser(
                intent,
                "Send email using:"
            )
        )
    } catch (exception: Exception) {
        exception.printStackTrace()
        // No app can handle the mail intent; tell the user instead
        coroutineScope.launch {
            SnackbarBridge.send(
                snackBarType = SnackbarBridge.SnackBarType.Error(
                    message = "Ops! Email applications not found!",
                )
            )
        }
    }
}
