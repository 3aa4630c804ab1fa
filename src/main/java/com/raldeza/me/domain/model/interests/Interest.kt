/*
 * An interest as an integer id paired with its name.
 */
package com.raldeza.me.domain.model.interests

data class Interest(
    val id: Int,
    val name: String,
)
