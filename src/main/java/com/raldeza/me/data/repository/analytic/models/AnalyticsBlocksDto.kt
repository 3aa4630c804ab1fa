/*
 * Pairs an integer id with its list of BlockDto entries, encodable and decodable through
 * kotlinx.serialization.
 */
package com.raldeza.me.data.repository.analytic.models

import kotlinx.serialization.Serializable

@Serializable
data class AnalyticsBlocksDto(
    val blocks: List<BlockDto>,
    val id: Int
)
