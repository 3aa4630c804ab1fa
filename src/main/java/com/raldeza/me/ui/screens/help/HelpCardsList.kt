/*
 * Fills a lazy list on the help screen: each help item becomes an expandable card, thin dividers
 * separate the cards, and a contact-support button follows the final card. The class implements a
 * function of LazyListScope, so an instance can be passed where list content is expected.
 * Expansion state is not kept here: the caller supplies expandedCardIds and receives arrow clicks
 * as item ids, then must build a new instance to show the changed state.
 */
package com.raldeza.me.ui.screens.help

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raldeza.me.ui.screens.help.items.ExpandableHelpItem
import com.raldeza.me.ui.theme.ArchivoFontFamily
import com.raldeza.me.ui.theme.primary
import com.raldeza.me.ui.theme.secondary
import com.raldeza.me.utils.composeEmail
import kotlinx.coroutines.CoroutineScope

/**
 * coroutineScope and context are not used for the cards and are passed only to composeEmail.
 */
internal class HelpCardsList(
    private val cards: List<ExpandableHelpItem>,
    private val onCardArrowClick: (id: Int) -> Unit,
    private val expandedCardIds: List<Int>,
    private val coroutineScope: CoroutineScope,
    private val context: Context,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Items are keyed by id, so ids must be unique, because a lazy list rejects duplicate
        // keys; the same id also drives expansion lookup and click callbacks.
        scope.itemsIndexed(
            items = cards,
            key = { _, item: ExpandableHelpItem ->
                item.id
            }) { index, item ->
            ExpandableCard(
                item = item,
                onCardArrowClick = {
                    onCardArrowClick(item.id)
                },
                expanded = expandedCardIds.contains(item.id)
            )

            // A divider appears only between cards: with three cards, indices 0 and 1 get one and
            // index 2 does not.
            if (index < cards.lastIndex) {
                Divider(
                    color = secondary,
                    thickness = 1.dp
                )
            }

            // Support button shown after the last card
            if (index == cards.lastIndex) {
                // The button is part of the last item's slot, so it scrolls with that card, and it
                // does not appear when cards is empty, because lastIndex is then -1 and no item is
                // emitted.
                OutlinedButton(
                    onClick = {
                        composeEmail(
                            coroutineScope,
                            context = context,
                            address = "support@company.example",
                            subject = "Need help",
                            false
                        )
                    },
                    modifier = Modifier
                        .height(48.dp)
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color.Transparent,
                        disabledBackgroundColor = Color.Transparent
                    ),
                    border = BorderStroke(
                        width = 1.dp,
                        color = primary
                    ),
                    content = {
                        Text(
                            text = "Contact support",
                            style = TextStyle(
                                fontFamily = ArchivoFontFamily,
                                fontWeight = FontWeight.W600,
                                fontSize = 16.sp
                            )
                        )
                    }
                )
            }
        }
    }
}
