/*
 * Drives a statistics screen by collecting analytic blocks on a background coroutine into a
 * StateFlow of StatisticData, with a separate loading flag. It also uploads a screenshot for one
 * element in two phases. First it marks the element as loading and publishes that at once. Then it
 * uploads the image on the IO dispatcher and writes back a VALID or PROBLEMS status. Both phases
 * find the element by key in the last block that holds it. They put the edited block back by
 * matching type and name.
 */
package com.raldeza.me.ui.screens.statistic

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raldeza.me.data.repository.analytic.models.toStatisticData
import com.raldeza.me.domain.usecae.GetScreenAnalyticUseCase
import com.raldeza.me.domain.usecae.LoadImageUseCase
import com.raldeza.me.extensions.parseDate
import com.raldeza.me.extensions.toShortDayMonthYear
import com.raldeza.me.ui.screens.statistic.models.StatisticData
import com.raldeza.me.ui.screens.statistic.models.StatisticElement
import com.raldeza.me.ui.screens.statistic.models.StatisticElementStatus
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class StatisticScreenViewModel @Inject constructor(
    private val getScreenAnalyticUseCase: GetScreenAnalyticUseCase,
    private val loadImageUseCase: LoadImageUseCase
) : ViewModel() {
    private val _loadingState = MutableStateFlow(false)
    val loadingState: StateFlow<Boolean> = _loadingState.asStateFlow()

    /**
     * Starts empty, so the screen has no blocks until getAnalyticBlocs first emits.
     */
    private val _screenData = MutableStateFlow(listOf<StatisticData>())
    val screenData: StateFlow<List<StatisticData>> = _screenData.asStateFlow()

    /**
     * Loads data as soon as the view model is created; getAnalytic stays public so it can be
     * called again to reload.
     */
    init {
        getAnalytic()
    }

    fun getAnalytic() {
        viewModelScope.launch(Dispatchers.IO) {
            _loadingState.value = true
            // Each emission replaces the whole list, including any element state loadImage set
            // earlier.
            getScreenAnalyticUseCase.getAnalyticBlocs().collect { result ->
                val blocks = result.blocks.map {
                    it.toStatisticData()
                }
                Log.e("Analytic", "resilt = " + blocks)
                _screenData.value = result.blocks.map { it.toStatisticData() }
            }
            // Reached only when the flow completes normally; while it keeps emitting, loadingState
            // stays true.
            _loadingState.value = false
        }
    }

    /**
     * Requires statisticElement.image_url to hold a content URI, because it is force-unwrapped in
     * the background phase.
     */
    fun loadImage(context: Context, statisticElement: StatisticElement) {
        // Working copy of the current blocks; a rebuilt list is published rather than the
        // StateFlow's own list being mutated.
        val cashe = _screenData.value.toMutableList()

        // The last block holding the element and the last matching element inside it
        var oldStatisticData: StatisticData? = cashe.findLast {
            it.statisticElements.any { it.key == statisticElement.key }
        }
        val oldStatisticElement: StatisticElement? = oldStatisticData?.statisticElements?.findLast {
            it.key == statisticElement.key
        }

        oldStatisticData?.let { data ->
            val statisticElements = data.statisticElements.toMutableList()
            // Swaps the matched element for the caller's element with image_url cleared and
            // loading set, so the UI can show it as loading without an image.
            oldStatisticElement?.let { ose ->
                statisticElements.replaceAll { el ->
                    if (el == ose) statisticElement.copy(image_url = null, loading = true) else el
                }
            }
            // Rebinds the var to the edited block, which is then matched back into the list by
            // type and name rather than by identity.
            oldStatisticData = data.copy(statisticElements = statisticElements.toList())
        }
        oldStatisticData?.let {
            // A block is replaced only when both type and name equal the edited block's; for
            // example, a block with the same name but another type stays untouched.
            cashe.replaceAll { cashe ->
                if (cashe.type != it.type || cashe.name != it.name) cashe else it
            }
        }
        // Published synchronously on the caller's thread, before any upload work starts.
        _screenData.value = cashe.toList()

        viewModelScope.launch(Dispatchers.IO) {
            // Reads from the parameter, which still holds the URI even though the displayed copy
            // had image_url cleared.
            try {
                val bitmap =
                    MediaStore.Images.Media.getBitmap(context.contentResolver, Uri.parse(statisticElement.image_url!!))
                // Uploads under the element's key; the response's validation flag decides the
                // status set below.
                val imageResponseDto = loadImageUseCase.postAnalyticScreenShot(statisticElement.key, bitmap!!)

                Log.e("StatisticScreenViewModel", "Result = " + imageResponseDto)

                // Re-reads the latest list so the element is located again after the upload.
                _screenData.update { latest ->
                    val currentData = latest.toMutableList()

                    val currentStatisticData: StatisticData? = currentData.findLast {
                        it.statisticElements.any { it.key == statisticElement.key }
                    }
                    val currentStatisticElement: StatisticElement? = currentStatisticData?.statisticElements?.findLast {
                        it.key == statisticElement.key
                    }
                    val updatedData = currentStatisticData?.let { data ->
                        val statisticElements = data.statisticElements.toMutableList()
                        currentStatisticElement?.let { element ->
                            statisticElements.replaceAll {
                                if (it == element) {
                                    // Built from the caller's element, so image_url keeps the original
                                    // URI and loading returns to false.
                                    statisticElement.copy(
                                        status = if (imageResponseDto.validation) StatisticElementStatus.VALID else StatisticElementStatus.PROBLEMS,
                                        description = if (imageResponseDto.validation) {
                                            // If expiresAt is null or parsing yields null, the
                                            // description is left empty.
                                            val day = imageResponseDto.expiresAt?.parseDate()?.toShortDayMonthYear()
                                            if (day != null) "Expired at $day" else ""
                                        } else imageResponseDto.error,
                                        loading = false
                                    )
                                } else it
                            }
                        }
                        data.copy(statisticElements = statisticElements.toList())
                    }
                    // Uses the same type-and-name match as the first phase, on the list re-read above.
                    updatedData?.let {
                        currentData.replaceAll { data ->
                            if (data.type != it.type || data.name != it.name) data else it
                        }
                    }
                    currentData.toList()
                }
            } catch (e: Exception) {
                // Failures are logged and the element's loading flag from the first phase is
                // cleared.
                Log.e("StatisticScreenViewModel", "loadIm ERROR=" + e.message)
                _screenData.update { latest ->
                    latest.map { data ->
                        data.copy(statisticElements = data.statisticElements.map {
                            if (it.key == statisticElement.key && it.loading == true) it.copy(loading = false) else it
                        })
                    }
                }
            }
        }
    }
}
