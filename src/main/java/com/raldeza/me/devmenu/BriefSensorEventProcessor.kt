/*
 * Detects shakes from sensor readings and exposes them as a flow of Unit events. Each reading's
 * vector magnitude is compared with the previous one, and the change feeds a decaying accumulator.
 * Crossing the threshold pushes an event into a shared flow. Observers receive that flow through
 * throttleFirst(1000).
 */
package com.raldeza.me.devmenu

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.raldeza.me.extensions.throttleFirst
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlin.math.sqrt

class BriefSensorEventProcessor : SensorEventListener {
    private var accel = 0f
    /**
     * Starting at resting gravity keeps the first delta near zero for a device at rest (about 9.81
     * minus 9.81) instead of a spurious jump.
     */
    private var accelCurrent = SensorManager.GRAVITY_EARTH
    private var accelLast = SensorManager.GRAVITY_EARTH

    /**
     * One extra buffer slot with DROP_OLDEST lets tryEmit from the sensor callback succeed without
     * suspending.
     */
    private val callbackFlowHandler =
        MutableSharedFlow<Unit>(
            replay = 0,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    fun observeEvents(): Flow<Unit> = callbackFlowHandler.throttleFirst(1000)

    override fun onSensorChanged(se: SensorEvent) {
        val x = se.values[0]
        val y = se.values[1]
        val z = se.values[2]
        accelLast = accelCurrent
        accelCurrent = sqrt(x * x + y * y + z * z)
        val delta = accelCurrent - accelLast
        // Low-pass filtered change in acceleration magnitude
        accel = accel * magicNumber + delta
        // Example: accel 0 with a delta of 12 gives 12, which is above 10, so an event is emitted.
        if (accel > accelThreshold) callbackFlowHandler.tryEmit(Unit)
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }

    companion object {
        private const val accelThreshold = 10
        /**
         * Each reading keeps 90% of the previous accumulated value, so spikes decay.
         */
        private const val magicNumber = 0.9f
    }
}
