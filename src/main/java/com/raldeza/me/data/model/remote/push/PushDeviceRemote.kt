/*
 * Serializable push device data; every field, the time-zone offset included, is a string.
 */
package com.raldeza.me.data.model.remote.push

import kotlinx.serialization.Serializable

@Serializable
data class PushDeviceRemote(
    val deviceId: String,
    val token: String,
    val os: String,
    val appVersion: String,
    val timeZoneOffset: String,
)
