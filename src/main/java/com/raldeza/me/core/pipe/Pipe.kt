package com.raldeza.me.core.pipe

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Class that allow send data between 2 entity:
 * - input - send data from sender to receiver.
 * - output - send data from receiver to sender.
 * */
class Pipe<I, O> {

    /**
     * Same buffering as DirectionalPipe: no replay, one spare slot, and emit suspends once a
     * collector lags behind.
     */
    private val input = MutableSharedFlow<I>(0, 1, BufferOverflow.SUSPEND)

    private val output = MutableSharedFlow<O>(0, 1, BufferOverflow.SUSPEND)

    val inputPipe: MutableSharedFlow<I> get() = input

    val outputPipe: MutableSharedFlow<O> get() = output

    suspend fun sendInput(item: I) {
        input.emit(item)
    }

    suspend fun sendOutput(item: O) {
        output.emit(item)
    }
}
