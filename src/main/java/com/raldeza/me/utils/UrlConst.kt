/*
 * Holds the terms-of-service web address as a compile-time constant.
 */
package com.raldeza.me.utils

object UrlConst {

    const val TERMS_OF_USE = "https://app-site.example/page/terms-of-service"

}
