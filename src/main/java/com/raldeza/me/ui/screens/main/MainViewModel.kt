package com.raldeza.me.ui.screens.main

import androidx.lifecycle.viewModelScope
import com.raldeza.me.core.base.BaseViewModel
import com.raldeza.me.data.repository.auth.AuthRepository
import com.raldeza.me.data.repository.geo.GeoRepository
import com.raldeza.me.domain.model.geo.GeoCoordinates
import com.raldeza.me.ui.screens.main.MainContract.Effect
import com.raldeza.me.ui.screens.main.MainContract.Event
import com.raldeza.me.ui.screens.main.MainContract.State
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class MainViewModel @Inject constructor(
    private val geoRepository: GeoRepository,
    private val authRepository: AuthRepository,
) : BaseViewModel<Event, State, Effect>() {

    init {
        viewModelScope.launch {
            // Read off the main thread; the geo request is emitted only while the stored flag is
            // set.
            val needSendGeo = withContext(Dispatchers.Default) { authRepository.needSendGeo() }
            if (needSendGeo)
                setEffect { Effect.RequestGeo }
        }
    }

    override fun setInitialState() = State()

    override fun handleEvents(event: Event) {
        when (event) {
            is Event.SendGeo -> viewModelScope.launch(Dispatchers.IO) {
                // A null result returns before the flag is cleared, so the next launch asks for
                // location again.
                val geoPoint = event.result ?: return@launch
                // Sent only while the stored flag asks for it.
                if (!authRepository.needSendGeo()) return@launch
                // Cleared before the send result is known; a failed send does not set it back.
                authRepository.setNeedSendGeo(false)
                val r = geoRepository.sendGeo(GeoCoordinates(geoPoint.latitude, geoPoint.longitude))

                if (r.isSuccess)
                    Timber.tag("GEO").d("Send success")
                r.exceptionOrNull()?.let {
                    Timber.tag("GEO").e(it, "Send fail")
                }
            }
        }
    }
}
