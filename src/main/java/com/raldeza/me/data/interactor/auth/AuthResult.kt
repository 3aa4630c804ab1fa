/*
 * Two singleton outcomes of an auth attempt: success or error.
 */
package com.raldeza.me.data.interactor.auth

sealed class AuthResult {
    object AuthSuccess : AuthResult()
    object AuthError : AuthResult()
}
