package com.raldeza.me.core.pipe

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/** Class that allow send data only in one direction. */
class DirectionalPipe<T> {
    /**
     * No replay, so observers miss earlier items, and items sent with no observer are dropped. One
     * spare slot; after that, send suspends until slow collectors catch up.
     */
    private val pipe = MutableSharedFlow<T>(0, 1, BufferOverflow.SUSPEND)

    /** Start to observe data from [pipe]. */
    fun observe(): MutableSharedFlow<T> {
        return pipe
    }

    /** Emit some data to [pipe]. */
    suspend fun send(item: T) {
        pipe.emit(item)
    }
}
