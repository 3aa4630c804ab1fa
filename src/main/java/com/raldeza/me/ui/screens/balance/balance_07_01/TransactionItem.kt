/*
 * Draws one row of a payout list, with the date in body2 at the start and the amount in bold body1
 * at the end. Both texts use the theme text color and are shown as given.
 */
package com.raldeza.me.ui.screens.balance.balance_07_01

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raldeza.me.ui.theme.body1Bold
import com.raldeza.me.ui.theme.extColors

/**
 * One payout row: the date on the left and the amount on the right, both shown as given.
 */
@Composable
fun TransactionItem(amount: String, date: String) {
    // fillMaxWidth together with SpaceBetween pushes the two texts to opposite edges, inside 20dp
    // of side padding. Centering them vertically keeps the two text sizes aligned on one line.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = date, color = MaterialTheme.extColors.text, style = MaterialTheme.typography.body2)
        Text(text = amount, color = MaterialTheme.extColors.text, style = MaterialTheme.typography.body1Bold)
    }
}
