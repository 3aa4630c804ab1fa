/*
 * Returns a callback that pops the current destination off the back stack.
 */
package com.raldeza.me.ui.screens.contact_info

import androidx.navigation.NavController

fun popBackStackAction(navController: NavController): () -> Unit = {
     navController.popBackStack()
}
