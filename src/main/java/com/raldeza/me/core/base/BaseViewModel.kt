package com.raldeza.me.core.base

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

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
