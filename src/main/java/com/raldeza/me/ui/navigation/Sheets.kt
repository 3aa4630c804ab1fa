/*
 * Sheet destinations as Route values: each data class joins its text arguments into a
 * slash-separated value, passing each through encodeUri first, while the objects use fixed
 * strings. Each companion pattern lists the placeholder segments matching those values.
 */
package com.raldeza.me.ui.navigation

import com.raldeza.me.extensions.encodeUri

sealed class Sheets(override val value: String) : Route {

    /**
     * A blank buttonLink adds no segment, so the value has five segments after the prefix and
     * matches name2; otherwise it has six and matches name.
     */
    data class AnnouncementSheet(
        val title: String,
        val subtitle: String,
        val imageLink: String,
        val actionButtonText: String,
        val secondaryButtonText: String,
        val buttonLink : String
    ) : Sheets(
        value = "announceSheet/${encodeUri(title)}/${encodeUri(subtitle)}/${encodeUri(imageLink)}/${encodeUri(actionButtonText)}/${encodeUri(secondaryButtonText)}"
            .plus( (if (buttonLink.isNotBlank() ) "/"+ encodeUri(buttonLink) else "" ))
    ) {
        companion object{
            // Route patterns with and without the optional button link segment
            const val name = "announceSheet/{title}/{subtitle}/{imageLink}/{actionButton}/{secondaryButton}/{buttonLink}"
            const val name2 ="announceSheet/{title}/{subtitle}/{imageLink}/{actionButton}/{secondaryButton}"
        }
    }

    /**
     * onCloseClick never enters value, but as a data-class property it still counts in equals.
     */
    data class TrendingSoundSheet(
        val artist : String,
        val songName: String ,
        val link : String ,
        val linkName : String ,
        val description:String ,
        val onCloseClick : () -> Unit = {} ,
    ) : Sheets(
        value = "trendingSoundSheet/${encodeUri(artist)}/${encodeUri(songName)}/${encodeUri(link)}/${encodeUri(linkName)}/${encodeUri(description)}"
    ){
        companion object{
            const val name = "trendingSoundSheet/{artist}/{songName}/{link}/{linkName}/{description}"
        }
    }

    object RateApp : Sheets("rate_sheet")

    object Logout : Sheets("logout_sheet")

    object DeleteAccount : Sheets("delete_account_sheet")

    object BugReport: Sheets("bug_report_sheet")

    object InstructionsBSScreen : Sheets("instructions_sheet")

}
