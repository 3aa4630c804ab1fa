/*
 * Holds six fixed composable lambdas that each draw one campaign card from hard-coded sample text,
 * sized 280 by 120 dp with 20 dp padding on both sides. The first three call ActiveItem and vary
 * only the BoostStatus, with one also using a longer title. The last three call CompletedItem and
 * vary the decline reason and whether a status is passed. No state is shared, so the lambdas can
 * be invoked in any order.
 */
package com.raldeza.me.ui.screens.main.campaign

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raldeza.me.domain.model.campaigns.BoostStatus

/**
 * This is the baseline active card with BoostStatus.None, and the two trailing empty lambdas make
 * its callbacks do nothing.
 */
internal val lambda1: @Composable () -> Unit = {
    ActiveItem(
        Modifier
            .padding(start = 20.dp, end = 20.dp)
            .width(width = 280.dp)
            .height(height = 120.dp),
        "Anybody Seen My Baby?",
        "Jalebi",
        "$5.99/$9.99",
        "181 / 200K Views",
        "Sep.14",
        BoostStatus.None,
        {},
        {}
    )
}

/**
 * Matches lambda1 except for a much longer title and Requested status.
 */
internal val lambda2: @Composable () -> Unit = {
    ActiveItem(
        Modifier
            .padding(start = 20.dp, end = 20.dp)
            .width(width = 280.dp)
            .height(height = 120.dp),
        "Anybody Seen My Baby? Motherfucker you gonna be or who you man",
        "Jalebi",
        "$5.99/$9.99",
        "181 / 200K Views",
        "Sep.14",
        BoostStatus.Requested,
        {},
        {}
    )
}

/**
 * Matches lambda1 except for Received status.
 */
internal val lambda3: @Composable () -> Unit = {
    ActiveItem(
        Modifier
            .padding(start = 20.dp, end = 20.dp)
            .width(width = 280.dp)
            .height(height = 120.dp),
        "Anybody Seen My Baby?",
        "Jalebi",
        "$5.99/$9.99",
        "181 / 200K Views",
        "Sep.14",
        BoostStatus.Received,
        {},
        {}
    )
}

/**
 * This completed card passes Requested status and a null decline reason.
 */
internal val lambda4: @Composable () -> Unit = {
    CompletedItem(
        Modifier
            .padding(start = 20.dp, end = 20.dp)
            .width(width = 280.dp)
            .height(height = 120.dp),
        "Anybody Seen My Baby?",
        "Jalebi",
        "$50.00",
        "530K",
        BoostStatus.Requested,
        null
    )
}

/**
 * Matches lambda4 except that a decline reason string is supplied.
 */
internal val lambda5: @Composable () -> Unit = {
    CompletedItem(
        Modifier
            .padding(start = 20.dp, end = 20.dp)
            .width(width = 280.dp)
            .height(height = 120.dp),
        "Anybody Seen My Baby?",
        "Jalebi",
        "$50.00",
        "530K",
        BoostStatus.Requested,
        "Decline reason"
    )
}

// Status is left at its default here.
internal val lambda6: @Composable () -> Unit = {
    CompletedItem(
        Modifier
            .padding(start = 20.dp, end = 20.dp)
            .width(width = 280.dp)
            .height(height = 120.dp),
        "Anybody Seen My Baby?",
        "Jalebi",
        "$50.00",
        "530K",
        declineReason = null
    )
}
