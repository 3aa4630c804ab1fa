package com.raldeza.me.core.base

/**
 * Receives a failed call's title, message and cause.
 */
typealias ErrorHandler = (title: String, message: String?, throwable: Throwable) -> Unit
