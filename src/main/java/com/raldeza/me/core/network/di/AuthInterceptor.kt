package com.raldeza.me.core.network.di

import javax.inject.Qualifier

/**
 * Marks the interceptor that adds the stored auth token to each request.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AuthInterceptor
