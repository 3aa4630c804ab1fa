/*
 * Builds the three Retrofit APIs, plus the interceptors and JSON settings they rely on. Each API
 * comes from the private retrofit() helper, which starts from provideOkHttpClient's client, adds
 * the interceptors passed to it, and decodes with provideJson's settings through
 * kotlinx.serialization and RxJava 3 call adapters. Only NetworkApi gets the auth interceptor,
 * which reads the token from DataStorePrefs on every request. AuthApi and TTAuthApi are built
 * without it.
 */
package com.raldeza.me.core.network.di

import android.content.Context
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.raldeza.me.core.network.ServerErrorConverter
import com.raldeza.me.core.network.api.AuthApi
import com.raldeza.me.core.network.api.NetworkApi
import com.raldeza.me.core.network.api.TTAuthApi
import com.raldeza.me.data.repository.network.NetworkStandRepository
import com.raldeza.me.domain.storage.DataStorePrefs
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import hu.akarnokd.rxjava3.retrofit.RxJava3CallAdapterFactory
import javax.inject.Singleton
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.create

/**
 * A Kotlin object, so the generated factories call its methods on NetworkModule.INSTANCE.
 */
@Module
object NetworkModule {

    /**
     * The base URL is read once, when Dagger first builds the API, and is kept for that
     * singleton's whole life.
     */
    @Provides
    @Singleton
    fun soundMeApi(
        @AuthInterceptor authInterceptor: Interceptor,
        @ApplicationContext context: Context,
        networkRepository: NetworkStandRepository,
    ): NetworkApi = retrofit(context, networkRepository.getBaseUrl(), authInterceptor).create()

    @Provides
    @Singleton
    fun authApi(
        @ApplicationContext context: Context,
        networkRepository: NetworkStandRepository,
    ): AuthApi = retrofit(context, networkRepository.getBaseUrl()).create()

    @Provides
    @Singleton
    fun authTTApi(
        @ApplicationContext context: Context,
        networkRepository: NetworkStandRepository,
    ): TTAuthApi = retrofit(context, networkRepository.getBaseUrl()).create()

    /**
     * Adds the stored auth token as a Bearer header; a request goes out without it while no token
     * is stored.
     */
    @Provides
    @Singleton
    @AuthInterceptor
    fun authInterceptor(dataStorePrefs: DataStorePrefs): Interceptor = Interceptor { chain ->
        val token = runBlocking { dataStorePrefs.getAuthToken() }
        // OkHttp interceptors are synchronous, so the suspending token read above is bridged with
        // runBlocking, which holds the request's thread until the read is done.
        val request = chain.request().newBuilder()
        if (!token.isNullOrEmpty()) {
            // header() replaces any Authorization value the request already carries rather than
            // adding a second one.
            request.header("Authorization", "Bearer $token")
        }
        chain.proceed(request.build())
    }

    /**
     * Turns an unsuccessful response into the server's error.
     */
    @Provides
    @Singleton
    fun errorInterceptor(serverErrorConverter: ServerErrorConverter): Interceptor = Interceptor { chain ->
        val response = chain.proceed(chain.request())
        // isSuccessful covers codes 200 to 299. A 404, for example, throws here and never reaches
        // the caller as a response.
        if (!response.isSuccessful) {
            throw serverErrorConverter.fromResponse(response)
        }
        response
    }

    @Provides
    @Singleton
    fun provideJson(): Json = Json {
        // Fields the JSON carries that a model lacks are skipped instead of failing the decode.
        ignoreUnknownKeys = true
        // A null for a non-null property that has a default, or an unknown enum value, becomes the
        // property's default.
        coerceInputValues = true
    }

    /**
     * retrofit() calls this directly and derives each API's client with newBuilder(), so settings
     * added here reach all three APIs.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(@ApplicationContext context: Context): OkHttpClient =
        OkHttpClient.Builder().build()

    private fun retrofit(context: Context, baseUrl: String, vararg interceptors: Interceptor): Retrofit {
        val client = provideOkHttpClient(context).newBuilder()
        // Interceptors run in the order given; with none passed, the request goes out unchanged.
        interceptors.forEach { client.addInterceptor(it) }
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client.build())
            .addConverterFactory(provideJson().asConverterFactory("application/json".toMediaType()))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
    }
}
