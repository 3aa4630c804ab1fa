/*
 * Holds a latitude and longitude pair as doubles, serializable through kotlinx.serialization.
 */
package com.raldeza.me.domain.model.geo

import kotlinx.serialization.Serializable

@Serializable
data class GeoCoordinates(
    val latitude: Double,
    val longitude: Double
)
