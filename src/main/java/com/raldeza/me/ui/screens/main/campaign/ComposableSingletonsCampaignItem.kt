/*
 * Holds two fixed composable lambdas, one empty and one calling CampaignItem with null data and
 * no-op callbacks.
 */
package com.raldeza.me.ui.screens.main.campaign

import androidx.compose.runtime.Composable

internal val campaignItemLambda1: @Composable () -> Unit = {}

internal val campaignItemLambda2: @Composable () -> Unit = {
    CampaignItem(
        data = null,
        onPreview = {},
        onEdit = {},
        onDelete = {},
        onArchive = {}
    )
}
