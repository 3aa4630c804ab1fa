package com.raldeza.me.ui.screens.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination

import com.raldeza.me.ui.components.MainBackground
import com.raldeza.me.ui.theme.SoundMeTheme
import com.raldeza.me.ui.theme.extColors

@Composable
fun SoundScaffold(
    topBar: @Composable () -> Unit = {},
    navController: NavController,
    onSelected: (BottomBarItem) -> Unit = {},
    content: @Composable () -> Unit = {}
) {

    // Remembered so the scaffold keeps its state across recompositions.
    val scaffoldState = rememberScaffoldState()
    val snackbarHostState = remember { SnackbarHostState() }
    val coroutineScope = rememberCoroutineScope()
    val modalBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)

    MainBackground {
        // The background comes before systemBarsPadding, so the white fill also covers the area
        // behind the system bars while the bars and content are inset.
        Scaffold(
            modifier = Modifier
                .background(MaterialTheme.extColors.white)
                .shadow(0.dp)
                .systemBarsPadding(),
            scaffoldState = scaffoldState,
            topBar = topBar,
            bottomBar = {
                BottomBar(navController, onSelected)
            },
            backgroundColor = MaterialTheme.extColors.white,
            contentColor = MaterialTheme.extColors.white,
        ) {
            Box(Modifier.padding(it)) { content() }
        }
    }

}

@Composable
fun BottomBar(
    navController: NavController,
    onSelected: (BottomBarItem) -> Unit,
) {
    // A list of screens to show on the bottom bar
    val screens = listOf(
        BottomBarItem.Campaigns,
        BottomBarItem.Balance,
        BottomBarItem.HelpCenter,
        BottomBarItem.Settings,
    )

    // Read as state so the bar recomposes on every navigation, including back presses, and the
    // highlight follows the current route.
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    val currentDestination = navBackStackEntry?.destination
    BottomNavigation(
        backgroundColor = MaterialTheme.colors.onBackground
    ) {
        // Items are laid out in the order of the screens list.
        screens.forEach { screen ->
            AddItem(
                screen = screen,
                currentDestination = currentDestination,
                navController = navController,
                onSelected = onSelected,
            )
        }
    }
}

@Composable
private fun RowScope.AddItem(
    screen: BottomBarItem,
    currentDestination: NavDestination?,
    navController: NavController,
    onSelected: (BottomBarItem) -> Unit,
) {
    val selectedColor = MaterialTheme.colors.primary
    val unSelectedColor = MaterialTheme.extColors.text
    // An item also counts as selected when a parent graph in the current destination's hierarchy
    // has its route. When there is no back stack entry yet, no item is selected.
    BottomNavigationItem(
        // Whether this item should be selected
        selected = currentDestination?.hierarchy?.any { it.route == screen.route } == true,
        // Navigate to the screen item route, one copy of a tab above the start tab at most
        onClick = {
            onSelected(screen)
            navController.navigate(screen.route) {
                popUpTo(navController.graph.findStartDestination().id)
                launchSingleTop = true
            }
        },
        // Icon
        icon = {
            Icon(
                painterResource(id = screen.icon),
                contentDescription = ""
            )
        },
        alwaysShowLabel = false,
        selectedContentColor = selectedColor,
        unselectedContentColor = unSelectedColor
    )
}

@Composable
@Preview
fun Preview() {
    SoundMeTheme {
        // A fresh controller has no current entry, so no bottom item shows as selected.
        SoundScaffold(navController = rememberNavController())
    }
}

@Composable
@Preview
fun PreviewBottomNav() {
    // The trailing lambda is onSelected, so taps here do nothing beyond navigating.
    BottomBar(rememberNavController()) {}
}

@Composable
@Preview
fun Test() {
    Box(
        modifier = Modifier
            .size(50.dp)
            .background(MaterialTheme.extColors.white)
    )
}
