/*
 * Fetches a creator by id, returning any thrown exception as a failed Result.
 */
package com.raldeza.me.data.repository.user

internal suspend fun UserRepository.getCreatorResult(id: Long) = runCatching {
    networkApi.getCreator(id)
}
