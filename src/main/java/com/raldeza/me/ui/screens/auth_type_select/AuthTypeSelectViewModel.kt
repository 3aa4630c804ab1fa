/*
 * Exposes the available auth types and the current one as read-only state flows, and switches the
 * type on request. At creation it loads the list once off the main thread and mirrors the
 * repository's stored type while the view model lives. A switch flags geo for sending, stores the
 * type, optionally reports coordinates, then calls back.
 */
package com.raldeza.me.ui.screens.auth_type_select

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.raldeza.me.data.interactor.auth.AuthInteractor
import com.raldeza.me.data.repository.auth.AuthRepository
import com.raldeza.me.data.repository.geo.GeoRepository
import com.raldeza.me.domain.model.auth.AuthType
import com.raldeza.me.domain.model.geo.GeoCoordinates

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import timber.log.Timber

@HiltViewModel
class AuthTypeSelectViewModel @Inject constructor(
    private val geoRepository: GeoRepository,
    private val authInteractor: AuthInteractor,
    private val authRepository: AuthRepository
) : ViewModel() {

    private val privateAuthList =
        MutableStateFlow<List<AuthType>>(emptyList())
    val authList = privateAuthList.asStateFlow()

    private val privateAuthType =
        MutableStateFlow<AuthType?>(null)
    val authType = privateAuthType.asStateFlow()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // The list stays empty until this one-time load finishes, and it is not reloaded
            // afterwards.
            privateAuthList.value = authInteractor.getAuthTypeList()
        }
        viewModelScope.launch {
            authRepository.getAuthType().collect {
                privateAuthType.value = it
            }
        }
    }

    fun changeAuthType(
        authType: AuthType,
        coordinates: GeoCoordinates?,
        finUpdateAuth: () -> Unit,
    ) {
        viewModelScope.launch {
            authRepository.setNeedSendGeo(true)
            // Each async is awaited at once, so the type is stored before geo is sent and before
            // the callback runs.
            async { authInteractor.setAuthType(authType) }.await()
            coordinates?.let {
                async {
                    geoRepository.sendChangeAuthGeo(coordinates)
                        .onSuccess { Timber.tag("GEO").d("Send success") }
                        .onFailure { Timber.tag("GEO").e("Send fail") }
                }.await()
            }
            // This runs even when the geo send reports failure, because that failure is only
            // logged.
            finUpdateAuth()
        }
    }
}
