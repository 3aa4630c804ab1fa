/*
 * Wraps the survey fetch and upload calls so callers receive a Result instead of an exception.
 * Each call runs on the IO dispatcher, and any failure is logged through Timber and mapped by the
 * same rules in both methods: HTTP 401 becomes UnauthorizedException, 422 goes to
 * parseUnprossesable, other HTTP codes go to parseErrorBody, I/O errors become NoInternet, and
 * anything else becomes UnknownServerError. The methods share only the injected NetworkApi and
 * need no particular call order.
 */
package com.raldeza.me.data.repository.survey

import com.raldeza.me.core.network.api.NetworkApi
import com.raldeza.me.core.network.exception.NetworkException
import com.raldeza.me.data.model.remote.survey.QuestionForUpload
import com.raldeza.me.data.model.remote.survey.SurveyDataRequest
import com.raldeza.me.domain.model.survey.SurveyItem
import com.raldeza.me.extensions.ResponseException
import com.raldeza.me.extensions.parseErrorBody
import com.raldeza.me.extensions.parseUnprossesable
import java.io.IOException
import java.net.SocketTimeoutException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import timber.log.Timber

/**
 * Singleton scope means one instance, and so one NetworkApi, is shared by every place that injects
 * this repository.
 */
@Singleton
class SurveyRepository
@Inject constructor(private val networkApi: NetworkApi) {

    suspend fun getSurveyData(): Result<List<SurveyItem>> {
        return try {
            withContext(Dispatchers.IO) {
                val surveyData = mutableListOf<SurveyItem>()
                networkApi.getSurveyData().forEach {
                    surveyData.add(it.toDomain())
                }
                Result.success(surveyData)
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the calling coroutine ends as cancelled rather than
            // receiving a failed Result.
            if (e is CancellationException) throw e
            Timber.e(e)
            Timber.tag("ApiCalls").e(e.cause, "Call error: ${e.localizedMessage}")
            when (e) {
                is HttpException -> {
                    // The error body stream can be read only once, so it is kept in body and
                    // reused for both the log entry and the parsers below.
                    val body = e.response()?.errorBody()?.string()
                    val code = e.response()?.code()
                    val url = e.response()?.raw()?.request.toString()
                    Timber.e(ResponseException(body, code, url))
                    // For example, a 500 response skips both named cases and goes to
                    // parseErrorBody with code 500 and the saved body.
                    when (e.code()) {
                        401 -> Result.failure(NetworkException.UnauthorizedException)  //401
                        422 -> Result.failure(parseUnprossesable(e.response()!!.code(), body!!))
                        else -> Result.failure(parseErrorBody(e.response()!!.code(), body!!))
                    }
                }
                is SocketTimeoutException, is IOException -> {
                    // SocketTimeoutException is itself an IOException, so timeouts also map to
                    // NoInternet.
                    Timber.e(e)
                    Result.failure(NetworkException.NoInternet) // Internet connection
                }
                else -> {
                    Timber.e(e)
                    Result.failure(NetworkException.UnknownServerError) // Unknown error
                }
            }
        }
    }

    suspend fun sendSurvey(items: List<QuestionForUpload>): Result<List<QuestionForUpload>> {
        return try {
            withContext(Dispatchers.IO) {
                // The items are wrapped in a SurveyDataRequest, and on success only the questions
                // list from the server's reply is returned.
                val data = SurveyDataRequest(items)
                Result.success(networkApi.sendSurveyData(data).questions)
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Timber.e(e)
            Timber.tag("ApiCalls").e(e.cause, "Call error: ${e.localizedMessage}")
            when (e) {
                is HttpException -> {
                    val body = e.response()?.errorBody()?.string()
                    val code = e.response()?.code()
                    val url = e.response()?.raw()?.request.toString()
                    Timber.e(ResponseException(body, code, url))
                    when (e.code()) {
                        401 -> Result.failure(NetworkException.UnauthorizedException)  //401
                        422 -> Result.failure(parseUnprossesable(e.response()!!.code(), body!!))
                        else -> Result.failure(parseErrorBody(e.response()!!.code(), body!!))
                    }
                }
                is SocketTimeoutException, is IOException -> {
                    Timber.e(e)
                    Result.failure(NetworkException.NoInternet) // Internet connection
                }
                else -> {
                    Timber.e(e)
                    Result.failure(NetworkException.UnknownServerError) // Unknown error
                }
            }
        }
    }
}
