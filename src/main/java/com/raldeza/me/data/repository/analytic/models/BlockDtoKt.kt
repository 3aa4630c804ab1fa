/*
 * Converts a deserialized block into statistic screen data, mapping each item in order.
 */
@file:JvmName("BlockDtoKt")

package com.raldeza.me.data.repository.analytic.models

import com.raldeza.me.ui.screens.statistic.models.StatisticData

fun BlockDto.toStatisticData() : StatisticData {
    val statisticElements = items.map { it.toStatisticElement() }

    // A null name or type becomes an empty string, so neither is passed on as null.
    val name = name ?: ""
    val type = type ?: ""

    return StatisticData(
        statisticElements = statisticElements,
        name = name,
        type = type
    )
}
