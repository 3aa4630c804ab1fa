/*
 * One statistic entry: required key and name, optional expiry, image, status, description and
 * loading flag.
 */
package com.raldeza.me.ui.screens.statistic.models

data class StatisticElement(
    val expired_at: String? = null,
    val image_url: String? = null,
    val key: String,
    val name: String,
    val status: StatisticElementStatus? = null,
    val description: String? = null,
    val loading: Boolean = false
)
