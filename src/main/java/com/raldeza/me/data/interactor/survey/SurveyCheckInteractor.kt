/*
 * Reports whether a survey must be filled by fetching the creator from the user repository on the
 * IO dispatcher.
 */
package com.raldeza.me.data.interactor.survey

import com.raldeza.me.data.repository.user.UserRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class SurveyCheckInteractor @Inject constructor(
    private val userRepository: UserRepository
) {

    suspend fun isNeedFillSurvey(): Boolean {
        return withContext(Dispatchers.IO) {
            val userRemote = userRepository.getCreator().getOrNull()
            // A failed fetch or a null flag yields false.
            userRemote?.isSurveyRequired == true
        }
    }
}
