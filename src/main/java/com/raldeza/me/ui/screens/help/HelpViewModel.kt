/*
 * Loads the help entries once, when the view model is built: the fetch runs on the IO scheduler
 * and its result arrives on the main thread. The entries are then published through the read-only
 * cards flow, and the loading flag in state is cleared. A second flow holds the ids of expanded
 * cards. The arrow-click handler keeps at most one id in it, so opening one card closes any other.
 */
package com.raldeza.me.ui.screens.help

import androidx.lifecycle.viewModelScope
import com.raldeza.me.core.base.BaseRxViewModel
import com.raldeza.me.data.repository.help.HelpRepository
import com.raldeza.me.ui.screens.help.items.ExpandableHelpItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class HelpViewModel @Inject constructor(
        private val helpRepository: HelpRepository
) : BaseRxViewModel() {

    private val _cards = MutableStateFlow<List<ExpandableHelpItem>>(listOf())
    val cards: StateFlow<List<ExpandableHelpItem>> = _cards

    private val _expandedCardIdsList = MutableStateFlow<List<Int>>(listOf())
    val expandedCardIdsList: StateFlow<List<Int>> = _expandedCardIdsList

    /**
     * Loading is on from construction until the first fetch succeeds or fails.
     */
    val state = MutableStateFlow(HelpViewState(true))

    init {
        loadData()
    }

    private fun loadData() {
        helpRepository.getHelpDataList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(
                        onSuccess = {
                            viewModelScope.launch {
                                // The loading flag is cleared before the cards are emitted, inside
                                // the same coroutine.
                                state.emit(HelpViewState(false))
                                _cards.emit(it)
                            }
                        },
                        // On error, loading is cleared so the screen does not stay in the loading state.
                        onError = { _, _, _ ->
                            viewModelScope.launch {
                                state.emit(HelpViewState(false))
                            }
                        }
                )
    }

    /**
     * With [3] expanded, clicking 3 gives an empty list and clicking 5 gives [5]. With nothing
     * expanded, clicking any id gives [id]. Only the first id is read, because this method never
     * stores more than one.
     */
    fun onCardArrowClicked(cardId: Int) {
        _expandedCardIdsList.value.firstOrNull()?.apply {
            if (this != cardId) {
                _expandedCardIdsList.value = listOf(cardId)
            } else {
                _expandedCardIdsList.value = emptyList()
            }
        } ?: run {
            _expandedCardIdsList.value = listOf(cardId)
        }
    }
}
