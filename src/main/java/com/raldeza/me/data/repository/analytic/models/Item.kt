/*
 * Plain item record whose expiry, image and status fields accept values of any type.
 */
package com.raldeza.me.data.repository.analytic.models

data class Item(
    val expiresAt: Any,
    val imageUrl: Any,
    val key: String,
    val name: String,
    val status: Any
)
