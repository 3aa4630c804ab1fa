/*
 * Groups a list of Item values under a name and a type string, all three required and non-null.
 */
package com.raldeza.me.data.repository.analytic.models

data class Block(
    val items: List<Item>,
    val name: String,
    val type: String
)
