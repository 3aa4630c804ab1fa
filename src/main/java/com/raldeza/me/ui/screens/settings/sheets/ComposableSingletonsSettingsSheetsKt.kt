/*
 * Holds composable lambdas that are each built once with a fixed key and tracking off, so they can
 * be reused instead of being rebuilt as new lambdas.
 */
package com.raldeza.me.ui.screens.settings.sheets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

// Static composable lambdas that show the settings sheets with no-op callbacks
object ComposableSingletonsSettingsSheetsKt {
    internal val lambda_1 = composableLambdaInstance(
        -2052411934,
        false,
        @Composable { BugReportSheet({}, {}) }
    )

    /**
     * Shows the same sheet as lambda_1 but under a different key, so the two stay separate
     * instances.
     */
    internal val lambda_2 = composableLambdaInstance(
        1051359480,
        false,
        @Composable { BugReportSheet({}, {}) }
    )

    internal val lambda_3 = composableLambdaInstance(
        246184720,
        false,
        @Composable { LogoutSheet({}, {}) }
    )
}
