/*
 * Builds the help center screen. HelpRoute collects the cards, the expanded card ids and the
 * loading state from HelpViewModel, and fills a LazyColumn through HelpCardsList once loading
 * ends. ExpandableCard animates one question between collapsed and expanded with a single
 * transition. CollapsedContent draws the tappable title row with its rotating arrow. Tapping a row
 * calls the view model's onCardArrowClicked, and the expanded id list it collects is handed back
 * to HelpCardsList.
 */
package com.raldeza.me.ui.screens.help

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.raldeza.me.ui.components.MainBackground
import com.raldeza.me.ui.components.SimpleToolbar
import com.raldeza.me.ui.components.progress.CircleProgress
import com.raldeza.me.ui.screens.help.items.ExpandableHelpItem
import com.raldeza.me.ui.theme.extColors
import com.raldeza.me.ui.theme.primary
import com.raldeza.me.ui.themeState

/**
 * The help center: the questions from HelpViewModel, one expanded at a time, and Contact support
 * below the last one.
 */
@Composable
fun HelpRoute(navController: NavController, viewModel: HelpViewModel = hiltViewModel()) {
    // collectAsState recomposes this route whenever any of the three view model flows emits a new
    // value.
    val cards by viewModel.cards.collectAsState()
    val expandedCardIds by viewModel.expandedCardIdsList.collectAsState()
    val state by viewModel.state.collectAsState()
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current

    MainBackground {
        Column(modifier = Modifier.fillMaxSize().systemBarsPadding()) {
            SimpleToolbar(title = "Help Center")
            // While state.isLoading is true, the spinner replaces the whole list rather than
            // sitting on top of it.
            if (state.isLoading) {
                CircleProgress()
            } else {
                // HelpCardsList builds the LazyListScope content. It receives the arrow click
                // handler, the expanded ids, a remembered coroutine scope and the context.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    content = HelpCardsList(cards, viewModel::onCardArrowClicked, expandedCardIds, coroutineScope, context)
                )
            }
        }
    }
}

/**
 * A question whose answer opens below it; the card lifts and rounds while open.
 */
@Composable
fun ExpandableCard(item: ExpandableHelpItem, onCardArrowClick: () -> Unit, expanded: Boolean) {
    // A single transition keyed on expanded drives all four animated values below, so padding,
    // elevation, corners and arrow rotation change together.
    val transition = updateTransition(targetState = expanded, label = "transition")
    // Each animation spec is built by its own Spec function from the transition segment. For
    // example, the horizontal padding goes from 0 to 8dp when the card opens.
    val cardPaddingHorizontal by transition.animateDp({ CardPaddingHorizontalSpec(this) }, label = "paddingTransition") {
        if (it) 8.dp else 0.dp
    }
    val cardElevation by transition.animateDp({ CardElevationSpec(this) }, label = "elevationTransition") {
        if (it) 8.dp else 0.dp
    }
    val cardRoundedCorners by transition.animateDp({ CardRoundedCornersSpec(this) }, label = "cornersTransition") {
        if (it) 16.dp else 0.dp
    }
    // The arrow is at 0 degrees when expanded, so the up arrow points up. It is at 180 degrees
    // when collapsed, so the same icon points down.
    val arrowRotationDegree by transition.animateFloat({ ArrowRotationDegreeSpec(this) }, label = "rotationDegreeTransition") {
        if (it) 0f else 180f
    }

    Card(
        backgroundColor = MaterialTheme.extColors.white,
        elevation = cardElevation,
        shape = RoundedCornerShape(cardRoundedCorners),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = cardPaddingHorizontal, vertical = 8.dp)
    ) {
        Column {
            // expandAreaHeight switches at once between 0 and 8dp and is not animated, unlike the
            // card values above.
            CollapsedContent(
                expandAreaHeight = if (expanded) 8.dp else 0.dp,
                transition = arrowRotationDegree,
                toggleButton = onCardArrowClick,
                isDarkTheme = themeState.value.isDarkModeEnabled,
                item = item
            )
            // AnimatedVisibility expands and fades the answer in and out. The answer text is
            // composed only while it is visible or animating.
            AnimatedVisibility(visible = expanded) {
                Text(
                    text = item.content,
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                    style = MaterialTheme.typography.body2
                )
            }
        }
    }
}

/**
 * The question row: tapping it calls toggleButton; the arrow is turned by transition degrees.
 * expandAreaHeight is the space kept below the row.
 */
@Composable
fun CollapsedContent(
    expandAreaHeight: Dp,
    transition: Float,
    toggleButton: () -> Unit,
    isDarkTheme: Boolean,
    item: ExpandableHelpItem
) {
    Column {
        // clickable comes before padding, so the whole row, including its 16dp padding, responds
        // to taps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { toggleButton() }
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = item.title,
                modifier = Modifier.weight(1f),
                color = MaterialTheme.extColors.text,
                style = MaterialTheme.typography.subtitle1
            )
            // The tint is white in dark theme and primary otherwise. isDarkTheme comes from the
            // global themeState through ExpandableCard, not from MaterialTheme colors.
            Icon(
                imageVector = Icons.Filled.KeyboardArrowUp,
                contentDescription = null,
                tint = if (isDarkTheme) Color.White else primary,
                modifier = Modifier.rotate(transition)
            )
        }
        Spacer(modifier = Modifier.height(expandAreaHeight))
    }
}
