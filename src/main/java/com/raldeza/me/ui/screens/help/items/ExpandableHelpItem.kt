/*
 * One help card; its id is the value the expand toggle stores and compares.
 */
package com.raldeza.me.ui.screens.help.items

data class ExpandableHelpItem(
        val id: Int,
        val title: String,
        val content: String
)
