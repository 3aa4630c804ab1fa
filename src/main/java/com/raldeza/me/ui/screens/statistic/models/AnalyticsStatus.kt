/*
 * Holds a status with its display text, built either from the analytics DTO or as fixed EXPIRED
 * and VALID samples with preset Russian messages.
 */
package com.raldeza.me.ui.screens.statistic.models

import com.raldeza.me.data.repository.analytic.models.AnalyticsStatusDto

data class AnalyticsStatus(
    val status: StatisticElementStatus,
    val text: String,
)

/**
 * The DTO's status code is resolved through getBalanceScreenStatistic, and a null text becomes an
 * empty string.
 */
fun AnalyticsStatusDto.toAnalyticsStatus() = AnalyticsStatus(
    status = StatisticElementStatus.getBalanceScreenStatistic(status ?: "expired"),
    text = text ?: "",
)

fun getExperiedAnalytic() = AnalyticsStatus(
    status = StatisticElementStatus.EXPIRED,
    text = "Твой скрин имеет статус EXPIRED"
)

fun getVALIDAnalytic() = AnalyticsStatus(
    status = StatisticElementStatus.VALID,
    text = "Твой скрин VALID"
)
