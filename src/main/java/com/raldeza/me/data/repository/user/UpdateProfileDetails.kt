/*
 * Updates the stored user's name, gender and birthday, then maps the response to the domain model,
 * all inside a Result.
 */
package com.raldeza.me.data.repository.user

import com.raldeza.me.data.model.remote.user.ProfileRequest

internal suspend fun UserRepository.updateProfileDetails(
    firstName: String,
    lastName: String,
    genderId: Int,
    serverDate: String
) =
    runCatching {
        // The stored user id picks the profile the call targets.
        val accountId = persistentStorage.getUserId()
        networkApi.updateProfile(
            accountId,
            ProfileRequest(
                id =persistentStorage.getUserId(),
                firstName =  firstName,
                lastName = lastName,
                gender = genderId,
                birthday = serverDate
            )
        ).toDomain()
    }
