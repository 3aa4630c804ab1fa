/*
 * Profile fields held as a value type, with a check for an unnamed profile.
 */
package com.raldeza.me.domain.model.user

import java.util.Date

data class Profile(
    val id: Long,
    val firstName: String,
    val lastName: String,
    val gender: Gender,
    val birthday: Date?,
    val bio: String?,
    val facebook: String?,
    val youtube: String?,
    val instagram: String?,
    val tiktok: String?
) {
    /**
     * True only when both names are empty strings. Names made only of spaces count as filled, and
     * the other fields are ignored.
     */
    val isEmpty: Boolean
        get() = firstName.isEmpty() && lastName.isEmpty()
}
