/*
 * Same id-and-blocks shape as AnalyticsBlocksDto, but it holds Block values and carries no
 * serialization annotation.
 */
package com.raldeza.me.data.repository.analytic.models

data class AnalyticsBlocksDto2(
    val blocks: List<Block>,
    val id: Int
)
