package com.raldeza.me.extensions

import android.net.Uri
import android.util.Patterns

fun String.isValidEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()

/**
 * Null for an empty string, so "" is treated like a missing value.
 */
fun String.takeIfIsNotEmpty(): String? = takeIf { it.isNotEmpty() }

/**
 * Percent-encodes a value for use as one segment of a navigation route.
 */
fun encodeUri(value: String): String = Uri.encode(value)
