/*
 * Draws the icon and label of a Get Paid button inside a row, dimming both together when the state
 * says paying is not enabled.
 */
package com.raldeza.me.ui.screens.balance.balance_07_01

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.raldeza.me.R
import com.raldeza.me.ui.screens.balance.balance_07_01.BalanceContract.State
import com.raldeza.me.ui.theme.Manrope
import com.raldeza.me.ui.theme.primary
import com.raldeza.me.ui.theme.secondary

/**
 * As a RowScope extension it must be called inside a Row, such as a Material Button's content
 * slot, which places the icon before the text.
 */
@Composable
internal fun RowScope.GetPaidButtonContent(state: State) {
    // Icon tint and text colour use the same paidEnabled test, so they always switch together:
    // primary when true, secondary when false.
    Icon(
        painter = painterResource(id = R.drawable.ic_dollar_12x22),
        contentDescription = "",
        tint = if (state.paidEnabled)
            primary
        else
            secondary,
        modifier = Modifier.padding(end = 8.dp)
    )

    Text(
        text = "Get Paid",
        color = if (state.paidEnabled)
            primary
        else
            secondary,
        fontSize = 14.sp,
        fontWeight = FontWeight.W700,
        fontFamily = Manrope,
        letterSpacing = 1.sp
    )
}
