package com.raldeza.me.data.model.remote.activity

import com.raldeza.me.data.model.RemoteDto
import com.raldeza.me.domain.model.campaigns.Activity
import com.raldeza.me.domain.model.campaigns.ActivityStatus
import com.raldeza.me.domain.model.campaigns.BoostStatus
import com.raldeza.me.domain.model.campaigns.VideoStatus
import com.raldeza.me.extensions.parseDate
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be absent from the input. Fields without one, such as status, the
 * amounts, deadline and both status strings, must be present, or kotlinx.serialization fails to
 * decode.
 */
@Serializable
data class ActivityRemote(
    val id: Long? = null,
    val status: String,
    val campaignId: Long,
    val campaignName: String? = null,
    val songName: String? = null,
    val songArtist: String? = null,
    val songUrl: String? = null,
    val songFile: String? = null,
    val instructions: String? = null,
    val videoViews: Long,
    val averageVideoViews: Long,
    val earnedAmount: Float,
    val estimatedAmount: Float,
    val deadline: String,
    val videoStatus: String,
    val boostStatus: String,
    val songHideAudio: Boolean,
    val reason: String? = null,
    val isDraftVideoRequired: Boolean = false,
    val isDraftVideoCampaign: Boolean = false,
    val draftVideoComment: String? = null,
    val createdAt: String? = null,
    val isContest: Boolean = false,
    val labels: List<Label> = emptyList(),
) : RemoteDto<Activity> {

    /**
     * A missing id becomes -1 and missing instructions become an empty string. createdAt is parsed
     * only when present, while deadline is always parsed. A blank or empty reason is stored as
     * null.
     */
    override fun toDomain(): Activity {
        val formatter = DecimalFormat("#.##")
        formatter.setRoundingMode(RoundingMode.DOWN)

        // The amount texts use String.format with the default locale, so 7.5f gives "7.50", and
        // the decimal separator follows that locale.
        return Activity(
            id = id ?: -1,
            status = when (status) {
                // The status string must exactly equal one of four enum values. Any other string,
                // including one differing only in case, makes error throw IllegalStateException
                // and aborts the whole mapping.
                ActivityStatus.INBOX.value -> ActivityStatus.INBOX
                ActivityStatus.ACCEPTED.value -> ActivityStatus.ACCEPTED
                ActivityStatus.ACTIVE.value -> ActivityStatus.ACTIVE
                ActivityStatus.COMPLETED.value -> ActivityStatus.COMPLETED
                else -> error("Unsupported")
            },
            campaignId = campaignId,
            campaignName = campaignName,
            songName = songName,
            songArtist = songArtist,
            songUrl = songUrl,
            songFile = songFile,
            instructions = instructions.orEmpty(),
            videoViews = videoViews,
            averageVideoViews = averageVideoViews,
            earnedAmount = earnedAmount,
            earnedAmountText = String.format("%.2f", earnedAmount),
            estimatedAmount = estimatedAmount,
            estimatedAmountText = String.format("%.2f", estimatedAmount),
            deadline = deadline.parseDate(),
            videoStatus = VideoStatus.fromId(videoStatus),
            songHideAudio = songHideAudio,
            boostStatus = BoostStatus.fromId(boostStatus),
            reason = if (reason.isNullOrBlank()) null else reason,
            isDraftVideoRequired = isDraftVideoRequired,
            isDraftVideoCampaign = isDraftVideoCampaign,
            draftVideoComment = draftVideoComment,
            createdAt = createdAt?.parseDate(),
            isContest = isContest,
            labels = labels.map { it.name },
        )
    }
}
