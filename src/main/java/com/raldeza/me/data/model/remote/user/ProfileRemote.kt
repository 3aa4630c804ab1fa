/*
 * Turns a serializable remote profile record into the domain Profile, mapping its integer gender
 * code to a Gender constant and its birthday text through parseDate.
 */
package com.raldeza.me.data.model.remote.user

import com.raldeza.me.data.model.RemoteDto
import com.raldeza.me.domain.model.user.Gender
import com.raldeza.me.domain.model.user.Profile
import com.raldeza.me.extensions.defFallback
import com.raldeza.me.extensions.parseDate
import java.util.EnumSet
import kotlinx.serialization.Serializable

@Serializable
data class ProfileRemote(
    val id: Long,
    val firstName: String?,
    val lastName: String?,
    val gender: Int,
    val birthday: String?,
    val bio: String?,
    val facebook: String?,
    val youtube: String?,
    val instagram: String?,
    val tiktok: String?,
): RemoteDto<Profile> {
    override fun toDomain(): Profile {
        // Holds every Gender constant and shadows the Int gender property inside this method.
        val gender = EnumSet.allOf(Gender::class.java)
        // A null birthday stays null and skips parsing.
        val birthday = birthday?.parseDate()
        // Null first and last names become empty strings, while bio and the social fields pass
        // through still nullable.
        return Profile(
            id = id,
            firstName = firstName.orEmpty(),
            lastName = lastName.orEmpty(),
            // Unknown gender codes map to the enum's fallback value
            gender = gender.find {
                // "this.gender" is needed to reach the Int property, because the local EnumSet has
                // the same name.
                it.value == this.gender
            } ?: gender.defFallback(Gender::class.java),
            birthday = birthday,
            bio = bio,
            facebook = facebook,
            youtube = youtube,
            instagram = instagram,
            tiktok = tiktok
        )
    }
}
