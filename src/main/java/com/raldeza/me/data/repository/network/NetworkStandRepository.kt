package com.raldeza.me.data.repository.network

import com.raldeza.me.core.network.ServerStand
import com.raldeza.me.domain.storage.PersistentStorage

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NetworkStandRepository @Inject constructor(
    private val persistentStorage: PersistentStorage
) {

    /**
     * The stand saved by the setter, Prod until one is saved.
     */
    fun getServerStand(): ServerStand =
        persistentStorage.getApiStand()?.let { name -> ServerStand.values().find { it.name == name } } ?: ServerStand.Prod

    fun setServerStand(value: ServerStand) = persistentStorage.saveApiStand(value)

    /**
     * The system property app.backend.url, when set, replaces the stand's url.
     */
    fun getBaseUrl(): String = System.getProperty("app.backend.url") ?: getServerStand().url

}
