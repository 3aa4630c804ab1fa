/*
 * Supplies Compose layout helpers: a conditionally applied modifier, horizontal-only padding,
 * spacers sized along the layout axis of column, row and lazy-item scopes, and a one-shot read of
 * a result stored in the navigation back stack.
 */
package com.raldeza.me.extensions

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

fun Modifier.conditional(condition: Boolean, modifier: Modifier.() -> Modifier): Modifier {
    return if (condition) {
        // The lambda builds on a fresh Modifier, and then appends that chain after the receiver,
        // so modifiers already on the receiver keep their order.
        then(modifier(Modifier))
    } else {
        this
    }
}

fun Modifier.paddingStartEnd(size: Dp): Modifier {
    return padding(start = size, top = 0.dp, end = size, bottom = 0.dp)
}

@Composable
fun ColumnScope.Space(size: Dp) {
    Spacer(modifier = Modifier.height(size))
}

@Composable
fun RowScope.Space(size: Dp) {
    Spacer(modifier = Modifier.width(size))
}

@Composable
fun LazyItemScope.Space(size: Dp) {
    Spacer(modifier = Modifier.height(size))
}

@Composable
fun LazyItemScope.RowSpace(size: Dp) {
    Spacer(modifier = Modifier.width(size))
}

@Composable
fun <T> NavController.GetOnceResult(keyResult: String, onResult: (T) -> Unit) {
    // Observes the key in the current entry's saved state. A non-null value goes to onResult, then
    // the key is removed so the stored result is consumed once. Null or missing values call
    // nothing.
    this
        .currentBackStackEntry
        ?.savedStateHandle
        ?.getLiveData<T>(keyResult)?.observeAsState()
        ?.let { state ->
            state.value?.let { result ->
                onResult(result)
                currentBackStackEntry?.savedStateHandle?.remove<T>(keyResult)
            }
        }
}
