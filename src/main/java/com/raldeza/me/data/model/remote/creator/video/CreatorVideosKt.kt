/*
 * Converts a decoded video into its display form, parsing the date text and substituting
 * placeholder text for an empty description.
 */
package com.raldeza.me.data.model.remote.creator.video

import com.raldeza.me.extensions.parseDate

/**
 * The comment, like, share and view counts are not carried over.
 */
fun CreatorVideos.toCreatorVideosPresent() = CreatorVideosPresent(
    createdAt = createdAt.parseDate(),
    description = description.ifEmpty { "No description" },
    id = id,
    permalink = permalink,
    shortcode = shortcode,
    thumbnailUrl = thumbnailUrl,
    username = username
)
