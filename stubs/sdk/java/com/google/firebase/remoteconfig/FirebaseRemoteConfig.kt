// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig): a fetch
// reads the JSON object file {"KEY": value, ...} named by the system property `app.remote.config`
// (values are strings or booleans); keys not activated give the defaults ("" and false). The file
// is local, so every fetch reads it again and the minimum fetch interval is kept but not applied.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

class FirebaseRemoteConfig private constructor() {

    @Volatile
    private var active: Map<String, String> = emptyMap()

    @Volatile
    private var configSettings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        configSettings = settings
        return Tasks.forResult(null)
    }

    /** Gives true when the fetched values differ from the active ones and were activated. */
    fun fetchAndActivate(): Task<Boolean> {
        // No file named: nothing is configured (the instance is static and outlives the run that named a file).
        val path = System.getProperty(CONFIG_PROPERTY) ?: return Tasks.forResult(active.isNotEmpty()).also { active = emptyMap() }
        return try {
            val fetched = Json.parseToJsonElement(File(path).readText()).jsonObject
                .mapValues { (_, value) -> if (value is JsonPrimitive) value.content else value.toString() }
            val changed = fetched != active
            active = fetched
            Tasks.forResult(changed)
        } catch (e: Exception) {
            Tasks.forException(e)
        }
    }

    fun getString(key: String): String = active[key] ?: ""

    fun getBoolean(key: String): Boolean = active[key]?.lowercase() in setOf("true", "1")

    companion object {
        private const val CONFIG_PROPERTY = "app.remote.config"
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        var minimumFetchIntervalInSeconds: Long = 12 * 60 * 60

        fun build(): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}
