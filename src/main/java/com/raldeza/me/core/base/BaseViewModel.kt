package com.raldeza.me.core.base

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

const val SIDE_EFFECTS_KEY = "side-effects_key"

/**
 * MVI 패턴을 통해 Side-effect를 처리할 수 있는 함수
 */
@Composable
fun <T : SideEffect> HandleSideEffects(
    flow: Flow<T>?,
    block: (T) -> Unit
) {
    // The constant key starts collection once; passing a different flow later does not restart it.
    LaunchedEffect(SIDE_EFFECTS_KEY) {
        // A null flow collects nothing.
        flow
            ?.onEach { block.invoke(it) }
            ?.collect()
    }
}

/**
 * MVI view model: events come in through [handleEvents], the screen reads [viewState], and
 * one-off effects are delivered through [effect].
 */
abstract class BaseViewModel<Event : ViewEvent, UiState : ViewState, Effect : SideEffect> : BaseRxViewModel() {

    abstract fun setInitialState(): UiState

    abstract fun handleEvents(event: Event)

    // Lazy, so the subclass's properties are set before its initial state is built.
    private val _viewState: MutableState<UiState> by lazy { mutableStateOf(setInitialState()) }
    val viewState: State<UiState> get() = _viewState

    private val _effect: Channel<Effect> = Channel()
    val effect: Flow<Effect> = _effect.receiveAsFlow()

    fun setState(reducer: UiState.() -> UiState) {
        _viewState.value = viewState.value.reducer()
    }

    fun setEffect(builder: () -> Effect) {
        val effectValue = builder()
        viewModelScope.launch { _effect.send(effectValue) }
    }
}
