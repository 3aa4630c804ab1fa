/*
 * Navigates the root controller to a Navigate effect's route; any other effect type throws
 * ClassCastException at the cast.
 */
package com.raldeza.me.ui.screens.balance.balance_07_01

import androidx.navigation.NavController

internal suspend fun navigateOnEffect(
    rootNavController: NavController,
    effect: BalanceContract.Effect
) {
    rootNavController.navigate((effect as BalanceContract.Effect.Navigate).route)
}
