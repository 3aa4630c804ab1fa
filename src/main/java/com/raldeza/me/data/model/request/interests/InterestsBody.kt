package com.raldeza.me.data.model.request.interests

import kotlinx.serialization.Serializable

/**
 * The roster ids a creator picked.
 */
@Serializable
data class InterestsBody(val rosters: List<Int>)
