/*
 * Reads the force-update parameter from remote configuration on the IO dispatcher and decodes it
 * as JSON into ForceAppUpdateData. The result is exposed as Compose state only when the required
 * build number is greater than 77. skipUpdate clears that data again.
 */
package com.raldeza.me.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raldeza.me.core.base.ViewState
import com.raldeza.me.data.repository.remoteconfig.FeatureParams
import com.raldeza.me.data.repository.remoteconfig.FeatureParamsRepository
import com.raldeza.me.data.repository.remoteconfig.ForceAppUpdateData
import com.raldeza.me.data.repository.remoteconfig.RemoteConfigRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString

@HiltViewModel
class SoundMeViewModel @Inject constructor(
    remoteConRepository: RemoteConfigRepository,
    featureParamsRepository: FeatureParamsRepository
) : ViewModel() {

    /**
     * Only this class writes the mutable backing state, and callers read it through viewState.
     */
    private val _viewState: MutableState<SoundMeAppState> = mutableStateOf(SoundMeAppState())
    val viewState: State<SoundMeAppState> = _viewState

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // If fetching or decoding throws, the error is swallowed and the state keeps its
            // default of no update.
            runCatching {
                val force = remoteConRepository.getStringParam(FeatureParams.ForceUpdate)
                // A null or blank parameter is never decoded, so the state stays unchanged.
                if (force.isNullOrBlank().not()) {
                    featureParamsRepository.json.decodeFromString<ForceAppUpdateData>(force)
                        ?.let { forceAppUpdateData ->
                            // Only a build newer than this app's build (77) forces an update
                            if (77 < forceAppUpdateData.build) {
                                // For example, a build of 78 stores the data, while a build of 77
                                // leaves the state unchanged. Copying the current state keeps its
                                // other fields.
                                _viewState.value =
                                    viewState.value.copy(forceAppUpdateData = forceAppUpdateData)
                            }
                        }
                }
            }
        }
    }

    fun skipUpdate() {
        // Resets the state to the same value it has when no update is required.
        _viewState.value = viewState.value.copy(forceAppUpdateData = null)
    }

    /**
     * A null forceAppUpdateData means that no update is being forced.
     */
    data class SoundMeAppState(
        val forceAppUpdateData: ForceAppUpdateData? = null
    ) : ViewState
}
