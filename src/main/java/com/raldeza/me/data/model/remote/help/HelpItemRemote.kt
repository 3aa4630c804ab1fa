/*
 * Deserialized help question-and-answer pair that converts itself into the expandable item the
 * help screen shows.
 */
package com.raldeza.me.data.model.remote.help

import com.raldeza.me.data.model.RemoteDto
import com.raldeza.me.ui.screens.help.items.ExpandableHelpItem
import kotlinx.serialization.Serializable

@Serializable
data class HelpItemRemote(
    val id: Int,
    val question: String,
    val answer: String,
) : RemoteDto<ExpandableHelpItem> {
    override fun toDomain(): ExpandableHelpItem {
        // Question maps to title and answer to content, while id passes through unchanged.
        return ExpandableHelpItem(
            id = id,
            title = question,
            content = answer,
        )
    }
}
