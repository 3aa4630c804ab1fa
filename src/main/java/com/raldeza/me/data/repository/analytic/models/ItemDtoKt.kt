/*
 * Turns an analytics item into a StatisticElement, replacing a null key, name or status with an
 * empty string and passing the expiry and image through unchanged.
 */
@file:JvmName("ItemDtoKt")

package com.raldeza.me.data.repository.analytic.models

import com.raldeza.me.extensions.parseDate
import com.raldeza.me.extensions.toShortDayMonthYear
import com.raldeza.me.ui.screens.statistic.models.StatisticElement
import com.raldeza.me.ui.screens.statistic.models.StatisticElementStatus

fun ItemDto.toStatisticElement(): StatisticElement {
    // Only the exact status "valid" with a known expiry produces an "Expired at" description with a short
    // day-month-year date, any other or null status, or a missing date, leaves it empty.
    return StatisticElement(
        expired_at = expiresAt,
        image_url = imageUrl,
        key = key.orEmpty(),
        name = name.orEmpty(),
        status = StatisticElementStatus.getEnum(status.orEmpty()),
        description = if (status == "valid" && this.expiresAt?.parseDate()?.toShortDayMonthYear() != null)
            "Expired at ${this.expiresAt?.parseDate()?.toShortDayMonthYear()}"
        else
            ""
    )
}
