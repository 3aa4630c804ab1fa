/*
 * Keeps shared composable lambdas for the survey screen: a list header, a bottom gap, an empty
 * tab-indicator slot and a call that draws SurveyScreen with default inputs. Each lambda is built
 * once when the object is first used and reused on every composition.
 */
package com.raldeza.me.ui.screens.survey

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TabPosition
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.rememberNavController

import com.raldeza.me.R
import com.raldeza.me.extensions.Space
import com.raldeza.me.ui.components.Image
import com.raldeza.me.ui.theme.extColors

object `ComposableSingletons$SurveyScreenKt` {
    /**
     * The header's fixed vertical gaps add up to 16 + 16 + 24 = 56dp, plus the icon and title
     * heights; icon and title share the 20dp start inset so they line up.
     */
    internal var lambda_1: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(16.dp))
        Box(modifier = Modifier.padding(start = 20.dp), contentAlignment = Alignment.TopStart) {
            // FillBounds stretches the drawable to exactly 48x48dp, ignoring its aspect ratio.
            Image(
                painter = painterResource(id = R.drawable.ic_img_info),
                modifier = Modifier.size(48.dp),
                contentScale = ContentScale.FillBounds
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = "Questionnaire",
            modifier = Modifier.padding(start = 20.dp),
            color = MaterialTheme.extColors.text,
            style = MaterialTheme.typography.h2
        )
        Spacer(modifier = Modifier.height(24.dp))
    }

    internal var lambda_2: @Composable LazyItemScope.() -> Unit = {
        Space(32.dp)
    }

    /**
     * The body is empty, so any tab row given this draws no indicator.
     */
    internal var lambda_3: @Composable (List<TabPosition>) -> Unit = {
    }

    /**
     * Draws SurveyScreen with a new nav controller, a no-op callback, null and a default-built
     * State.
     */
    internal var lambda_4: @Composable () -> Unit = {
        SurveyScreen(
            rememberNavController(),
            {}, null, SurveyContract.State()
        )
    }
}
