/*
 * Defines an interface whose implementers each expose a read-only string value.
 */
package com.raldeza.me.ui.navigation

interface Route {
    val value: String
}
