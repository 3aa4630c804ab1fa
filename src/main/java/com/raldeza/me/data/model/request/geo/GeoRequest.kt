/*
 * Serializable latitude and longitude, both written as JSON numbers.
 */
package com.raldeza.me.data.model.request.geo

import kotlinx.serialization.Serializable

@Serializable
data class GeoRequest(
    val lat: Double,
    val lng: Double,
)
