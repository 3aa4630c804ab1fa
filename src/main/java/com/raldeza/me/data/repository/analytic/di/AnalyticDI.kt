/*
 * Hilt module that builds the analytics Retrofit client and provides the repository and use cases
 * on top of it. The API binding reads the server stand from NetworkStandRepository for its base
 * URL. Its OkHttp client runs requests through logging, the auth interceptor and Chucker in that
 * order. It decodes JSON with a lenient kotlinx.serialization setup. The repository is built from
 * that API and PersistentStorage. The use-case providers are unscoped, so each injection gets a
 * new use case. Because the API and repository are @Singleton, all of them share one repository
 * and client.
 */
package com.raldeza.me.data.repository.analytic.di

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.raldeza.me.core.network.api.AnalyticApi
import com.raldeza.me.core.network.di.AuthInterceptor
import com.raldeza.me.data.repository.analytic.AnalyticRepository
import com.raldeza.me.data.repository.analytic.AnalyticRepositoryImpl
import com.raldeza.me.data.repository.network.NetworkStandRepository
import com.raldeza.me.data.repository.payment.PaymentRepository
import com.raldeza.me.domain.storage.PersistentStorage
import com.raldeza.me.domain.usecae.GetAnalyticStatusUseCase
import com.raldeza.me.domain.usecae.GetScreenAnalyticUseCase
import com.raldeza.me.domain.usecae.GetStripeAuthLincUseCase
import com.raldeza.me.domain.usecae.GetStripeStatusUseCase
import com.raldeza.me.domain.usecae.LoadImageUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import hu.akarnokd.rxjava3.retrofit.RxJava3CallAdapterFactory
import javax.inject.Singleton
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.create
import timber.log.Timber

@Module
class AnalyticDI {

    @Provides
    @Singleton
    fun analyticApi(
        @AuthInterceptor authInterceptor: Interceptor,
        @ApplicationContext context: Context,
        networkRepository: NetworkStandRepository,
    ): AnalyticApi {
        // Content type handed to the serialization converter for request bodies and response
        // parsing.
        val jsonUtf8MediaType = "application/json".toMediaType()

        val json: Json = Json {
            // Response fields that no DTO declares are skipped rather than failing the decode.
            ignoreUnknownKeys = true
            // A null for a non-null property with a default, or an unknown enum value, falls back
            // to the property's default.
            coerceInputValues = true
            // Registers plain serializers for primitives so that properties marked @Contextual
            // with these types can be decoded.
            serializersModule = SerializersModule {
                contextual(String::class, String.serializer())
                contextual(Int::class, Int.serializer())
                contextual(Double::class, Double.serializer())
                contextual(Boolean::class, Boolean.serializer())
            }
        }
        // Chucker records traffic for in-app inspection, shows a notification while it does, and
        // keeps records for one hour.
        val collector = ChuckerCollector(
            context = context,
            showNotification = true,
            retentionPeriod = RetentionManager.Period.ONE_HOUR
        )
        val chuckerInterceptor = ChuckerInterceptor.Builder(context)
            .collector(collector)
            .maxContentLength(250_000L)
            .alwaysReadResponseBody(true)
            .build()

        // The stand is read once here and again for the base URL. As a singleton, the client keeps
        // the stand it was built with.
        Timber.d("Selected stand = ${networkRepository.getServerStand().name.uppercase()}")
        return Retrofit.Builder()
            .baseUrl(networkRepository.getBaseUrl())
            .client(
                OkHttpClient.Builder()
                    .addInterceptor(HttpLoggingInterceptor().apply {
                        level = HttpLoggingInterceptor.Level.BODY
                    })
                    .addInterceptor(authInterceptor)
                    .addInterceptor(chuckerInterceptor)
                    .build()
            )
            .addConverterFactory(
                json.asConverterFactory(
                    jsonUtf8MediaType
                )
            )
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
            .create()
    }

    /**
     * Builds the implementation directly, so this provider decides which AnalyticApi and storage
     * it receives.
     */
    @Singleton
    @Provides
    fun provideAnalyticRepository(
        analyticApi: AnalyticApi,
        persistentStorage: PersistentStorage,
    ): AnalyticRepository {
        return AnalyticRepositoryImpl(analyticApi, persistentStorage)
    }

    @Provides
    fun provideGetScreenAnalyticUseCase(
        repository: AnalyticRepository,
    ): GetScreenAnalyticUseCase = GetScreenAnalyticUseCase(repository)

    @Provides
    fun provideLoadImageUseCase(repository: AnalyticRepository): LoadImageUseCase =
        LoadImageUseCase(repository)

    @Provides
    fun provideGetAnalyticStatusUseCase(repository: AnalyticRepository): GetAnalyticStatusUseCase =
        GetAnalyticStatusUseCase(repository)

    /**
     * The Stripe use cases depend on PaymentRepository, not AnalyticRepository, although they are
     * provided from this module.
     */
    @Provides
    fun provideGetStripeStatusUseCase(repository: PaymentRepository): GetStripeStatusUseCase =
        GetStripeStatusUseCase(repository)


    @Provides
    fun provideGetStripeAuthLincUseCase(repository: PaymentRepository): GetStripeAuthLincUseCase =
        GetStripeAuthLincUseCase(repository)
}
