/*
 * Sealed hierarchy of app runtime exceptions; one singleton case, UnrecoverableException.
 */
package com.raldeza.me.core.base.exception

sealed class AppExceptions : RuntimeException() {
    object UnrecoverableException : AppExceptions()
}
