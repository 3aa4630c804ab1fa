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
     * The getter returns only this lazy value, so a stand passed to the setter is saved to storage
     * but not returned by the getter.
     */
    private val serverStandLazy: Lazy<ServerStand> = lazy {
        ServerStand.Prod
    }

    var serverStand: ServerStand
        get() = serverStandLazy.value
        set(value) = persistentStorage.saveApiStand(value)

}
