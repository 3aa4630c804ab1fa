package com.raldeza.me.extensions

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits each first element of a source Flow that arrives within a specified period. Also known as "Throttle".
 *
 * @param periodMillis the timeframe expressed in milliseconds in which next elements would be ignored and not merged with the first one.
 */
@FlowPreview
fun <T> Flow<T>.throttleFirst(periodMillis: Long): Flow<T> {
    require(periodMillis > 0) { "period should be positive" }

    return flow {
        // Starting at 0 lets the first value through; each collector gets its own timer.
        var lastTime = 0L
        collect { value ->
            val currentTime = System.currentTimeMillis()

            // Dropped values do not move the window; only emitted ones reset it.
            if (currentTime - lastTime >= periodMillis) {
                lastTime = currentTime
                emit(value)
            }
        }
    }
}
