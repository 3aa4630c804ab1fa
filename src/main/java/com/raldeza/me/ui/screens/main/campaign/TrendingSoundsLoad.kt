/*
 * Fetches trending sounds from the view model's trending sound repository and returns that
 * repository's Result unchanged.
 */
package com.raldeza.me.ui.screens.main.campaign

import com.raldeza.me.domain.model.announcement.TrendingSound

internal class TrendingSoundsLoad(private val viewModel: CampaignsViewModel) {
    suspend operator fun invoke(): Result<List<TrendingSound>> = viewModel.trendingSoundRepository.getTrendingSounds()
}
