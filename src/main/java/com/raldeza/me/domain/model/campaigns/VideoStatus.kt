/*
 * Models a video's lifecycle as a closed set of singleton states, which the companion's fromId
 * builds from string ids.
 */
package com.raldeza.me.domain.model.campaigns

sealed class VideoStatus {
    data object None : VideoStatus()

    data object Pending : VideoStatus()

    data object ReadyForUpload : VideoStatus()

    data object Done : VideoStatus()

    data object DraftPending : VideoStatus()

    data object DraftReadyForUpload : VideoStatus()

    companion object {
        /**
         * Ids must match exactly and case-sensitively; for example, "ready_to_upload" yields
         * ReadyForUpload, while any other string, empty included, throws IllegalStateException
         * through error().
         */
        fun fromId(id: String): VideoStatus =
            when (id) {
                "none" -> None
                "pending" -> Pending
                "ready_to_upload" -> ReadyForUpload
                "done" -> Done
                "draft_pending" -> DraftPending
                "draft_ready_to_upload" -> DraftReadyForUpload
                else -> error("Unknown video status: $id")
            }
    }
}
