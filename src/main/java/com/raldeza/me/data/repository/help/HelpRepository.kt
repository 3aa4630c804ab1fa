package com.raldeza.me.data.repository.help

import com.raldeza.me.core.network.api.NetworkApi
import com.raldeza.me.domain.storage.PersistentStorage
import com.raldeza.me.ui.screens.help.items.ExpandableHelpItem

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HelpRepository @Inject constructor(
    private val networkApi: NetworkApi,
    private val persistentStorage: PersistentStorage
) {
    fun getHelpDataList(): Single<List<ExpandableHelpItem>> {
        // The user id is read when this method is called, not when the returned Single is
        // subscribed.
        return networkApi.getHelpList(persistentStorage.getUserId())
            .map { list -> list.map { it.toDomain() } }
    }
}
