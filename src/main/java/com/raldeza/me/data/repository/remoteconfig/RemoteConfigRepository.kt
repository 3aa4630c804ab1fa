/*
 * Serves Firebase Remote Config values to coroutine callers after settings are applied and a
 * fetch-and-activate has run. A single lazily created Deferred on an IO scope does that work, and
 * each getter awaits it before reading by key. Errors are logged, not rethrown, so getters still
 * return whatever values are active.
 */
package com.raldeza.me.data.repository.remoteconfig

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.tasks.await
import timber.log.Timber

@Singleton
class RemoteConfigRepository @Inject constructor() {
    private val remoteConfig = Firebase.remoteConfig

    private val configSettings = remoteConfigSettings {
        // Fetches inside this 360-second window are answered from cached values, not the network.
        minimumFetchIntervalInSeconds = 360
    }
    /**
     * SupervisorJob stops one failed child coroutine from cancelling the scope.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // Fetches and activates the config once; callers wait for it before reading values.
    private val configurationInstance: Deferred<FirebaseRemoteConfig> by lazy {
        coroutineScope.async {
            try {
                activate()
            } catch (exception: Exception) {
                Timber.e(exception)
            }

            // Returned even after a failure, so awaiting callers get an instance and not an
            // exception.
            remoteConfig
        }
    }

    private suspend fun activate() {
        try {
            // Settings are applied first so the fetch interval holds for the fetch that follows.
            remoteConfig.setConfigSettingsAsync(configSettings).await()
            remoteConfig.fetchAndActivate().await()
        } catch (exception: Exception) {
            Timber.e(exception)
        }
    }

    suspend fun getStringParam(feature: FeatureParams): String {
        return configurationInstance.await()
            .getString(feature.id)
    }

    suspend fun getBooleanParam(featureFlag: FeatureFlags): Boolean {
        // Flags are looked up by name, while string params use id.
        return configurationInstance.await()
            .getBoolean(featureFlag.name)
    }
}
