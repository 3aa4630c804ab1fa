/*
 * Hosts the Compose UI and feeds accelerometer events to one BriefSensorEventProcessor, which it
 * also passes down to SoundMeApp.
 */
package com.raldeza.me

import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Bundle
import androidx.activity.compose.setContent
import com.raldeza.me.devmenu.BriefSensorEventProcessor
import com.raldeza.me.ui.SoundMeApp
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    /**
     * One instance serves both sides: the UI receives it in setContent, and the same object is
     * registered as the sensor listener.
     */
    private val shakeEventProcessor = BriefSensorEventProcessor()
    private lateinit var sensorManager: SensorManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        setContent {
            SoundMeApp(shakeEventProcessor = shakeEventProcessor)
        }
    }

    /**
     * Shakes are listened for only while the activity is in the foreground.
     */
    override fun onResume() {
        super.onResume()
        // On a device without an accelerometer getDefaultSensor returns null, and no listener is
        // registered.
        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let {
            sensorManager.registerListener(shakeEventProcessor, it, SensorManager.SENSOR_DELAY_UI)
        }
    }

    override fun onPause() {
        sensorManager.unregisterListener(shakeEventProcessor)
        super.onPause()
    }
}
