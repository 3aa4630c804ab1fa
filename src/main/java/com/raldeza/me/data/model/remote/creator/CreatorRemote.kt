/*
 * Carries a creator's profile, settings and social links in a form kotlinx.serialization can
 * encode and decode; paypalId may be null.
 */
package com.raldeza.me.data.model.remote.creator

import kotlinx.serialization.Serializable

/**
 * isSurveyRequired is the only property with a default, so input that lacks it decodes as false.
 */
@Serializable
data class CreatorRemote(
    val id: Long,
    val username: String,
    val gender: Int,
    val birthday: String,
    val followers: Long,
    val averageViews: Long,
    val videos: Long,
    val phoneNotifyCampaigns: Boolean,
    val emailNotifyCampaigns: Boolean,
    val emailNotifyNewsletter: Boolean,
    val vip: Boolean,
    val darkTheme: Boolean,
    val bio: String,
    val facebook: String,
    val youtube: String,
    val instagram: String,
    val paypalId: String?,
    val isVerified: Boolean,
    val isSurveyRequired: Boolean = false)
