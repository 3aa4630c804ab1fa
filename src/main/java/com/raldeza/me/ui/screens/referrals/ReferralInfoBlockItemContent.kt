/*
 * Renders one lazy-list item with three parts: a rounded panel showing the referral code, sharing
 * texts and a button, then a card with the total earnings and a dropdown icon, then a heading for
 * the referrals. referralItems below adds it as the first item of the list, followed by one row per
 * transaction. Data comes in only through viewState, and
 * every user action goes out through handleEvent. Both click handlers are wrapped in remember
 * keyed on handleEvent, so the same handler object is reused across recompositions until the
 * callback itself changes.
 */
package com.raldeza.me.ui.screens.referrals

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.raldeza.me.R
import com.raldeza.me.ui.theme.extColors

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Контент-блока
 *
 */
internal class ReferralInfoBlockItemContent(
    private val viewState: ReferralsContract.State,
    private val handleEvent: (ReferralsContract.Event) -> Unit
) {

    /**
     * The LazyItemScope argument is never read. The method emits a Column, a Card and a Text as
     * siblings, and all of them are drawn from the current viewState.
     */
    @Composable
    fun invoke(item: LazyItemScope) {
        // Padding comes before clip and background, so the rounded background is inset 20dp on
        // each side. The bottom padding leaves a 20dp gap above the earnings card.
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .padding(bottom = 20.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(MaterialTheme.extColors.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = viewState.referralCode,
                modifier = Modifier.padding(20.dp, 10.dp),
                color = MaterialTheme.extColors.text,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.h5,
            )
            Text(
                text = stringResource(R.string.referral_view_share_code),
                modifier = Modifier.padding(20.dp, 10.dp),
                color = MaterialTheme.extColors.text,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.h6,
            )
            Text(
                text = stringResource(R.string.referral_view_share_description),
                modifier = Modifier.padding(horizontal = 20.dp),
                color = MaterialTheme.extColors.text,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.subtitle2,
            )
            // If handleEvent were not used as the remember key, a new callback would keep the
            // first click handler it captured.
            Button(
                onClick = remember(handleEvent) { ReferralCopyCodeAction(handleEvent) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp, 10.dp)
            ) {
                Text(
                    stringResource(R.string.play_coming_soon)
                )
            }
        }
        // The 20dp horizontal padding matches the panel above, so both blocks share the same
        // edges.
        Card(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
            shape = RoundedCornerShape(8.dp)
        ) {
            // The value goes through its toString text before BigDecimal, so rounding works on the
            // printed decimal. HALF_DOWN at scale 6 gives "1.2345675" → "1.234567" and pads "1.5"
            // → "1.500000". This is recomputed on each recomposition of the card.
            val totalEarningsString = (BigDecimal(viewState.totalEarnings.toString())
                    .setScale(6, RoundingMode.HALF_DOWN))
                .toString()
            // The inner column clips to the same 8dp shape as the Card, then paints the primary
            // color behind the white content.
            Column(modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .background(MaterialTheme.colors.primary),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // align(End) comes from the ColumnScope and pushes the icon to the right edge.
                // With a null contentDescription, the icon has no accessibility label.
                IconButton(modifier = Modifier
                    .padding(0.dp)
                    .align(Alignment.End),
                    onClick = remember(handleEvent) { ReferralShowAnnouncementAction(handleEvent) },
                ) {
                    Icon(
                        imageVector = Icons.Default.ArrowDropDown,
                        contentDescription = null,
                        tint = Color.White
                    )
                }
                // In "$${…}" the first $ is not followed by a name or brace, so it is a literal
                // dollar sign before delZero's result.
                Text(
                    text = "$${delZero("$totalEarningsString")}",
                    modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 10.dp),
                    color = Color.White,
                    style = MaterialTheme.typography.h1.copy(fontSize = 50.sp),
                )
                Text(
                    text = stringResource(R.string.referral_view_earnings_description),
                    modifier = Modifier.padding(20.dp, 10.dp),
                    color = Color.White
                )
            }
        }
        // The 30dp top and bottom padding set the heading apart from the earnings card.
        Text(
            text = stringResource(R.string.referral_view_referrals),
            modifier = Modifier.padding(start = 20.dp, top = 30.dp, end = 20.dp, bottom = 30.dp),
            color = MaterialTheme.extColors.text,
            style = MaterialTheme.typography.h6
        )
    }
}

/**
 * The info block first, then one row per transaction with its date, name and amount.
 */
internal fun LazyListScope.referralItems(
    viewState: ReferralsContract.State,
    handleEvent: (ReferralsContract.Event) -> Unit
) {
    item { ReferralInfoBlockItemContent(viewState, handleEvent).invoke(this) }
    items(viewState.transactions) { transaction ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Column {
                Text(text = transaction.usernameOrEmail, color = MaterialTheme.extColors.text)
                Text(text = transaction.date, color = MaterialTheme.extColors.text, style = MaterialTheme.typography.caption)
            }
            Text(text = "$${delZero(BigDecimal(transaction.amount.toString()).toPlainString())}", color = MaterialTheme.extColors.text)
        }
    }
}
