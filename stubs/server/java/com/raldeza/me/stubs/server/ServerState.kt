/*
 * State of the backend replacement used by tests and the start command (see BackendServer.kt): the
 * records it keeps in memory, seeded from seed.json. Property names of the records that go out as
 * they are (Contact, Activity, Transaction, analytics blocks) are the JSON keys the app's models read.
 */
package com.raldeza.me.stubs.server

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonObject

@Serializable
class Seed(
    val creators: List<Creator>,
    val interests: List<IdName>,
    val announcements: List<JsonObject>,
    val trendingSounds: List<JsonObject>,
    val help: List<JsonObject>,
    val survey: List<JsonObject>,
)

@Serializable
class IdName(val id: Int, val name: String)

@Serializable
class Profile(
    var firstName: String? = null,
    var lastName: String? = null,
    var gender: Int = 0,
    var birthday: String? = null,
    var bio: String? = null,
    var facebook: String? = null,
    var youtube: String? = null,
    var instagram: String? = null,
    var tiktok: String? = null,
)

/** The creator's TikTok account: open id and what v2/user/info answers. */
@Serializable
class TikTokAccount(val openId: String, val displayName: String, val avatarUrl: String? = null, val avatarUrl100: String? = null)

@Serializable
class Contact(val type: String, var value: String, var isVerified: Boolean = false)

@Serializable
class Dashboard(var balance: Double = 0.0, var totalViews: Long = 0, var totalEarnings: Double = 0.0, var totalVideos: Long = 0)

@Serializable
class Transaction(val id: Long, val amount: Double, val createdAt: String)

@Serializable
class Referral(val id: Long, val amount: Double, val createdAt: String, val name: String)

@Serializable
class AnalyticsItem(val key: String, val name: String, var status: String? = null, var imageUrl: String? = null, var expiresAt: String? = null)

@Serializable
class AnalyticsBlock(val name: String, val type: String, val items: List<AnalyticsItem>)

/** A campaign as the creator sees it; serialized with exactly ActivityRemote's keys. */
@Serializable
class Activity(
    val id: Long,
    var status: String,
    val campaignId: Long,
    val campaignName: String? = null,
    val songName: String? = null,
    val songArtist: String? = null,
    val songUrl: String? = null,
    val songFile: String? = null,
    val instructions: String? = null,
    var videoViews: Long = 0,
    var averageVideoViews: Long = 0,
    var earnedAmount: Float = 0f,
    var estimatedAmount: Float = 0f,
    val deadline: String,
    var videoStatus: String = "none",
    var boostStatus: String = "none",
    val songHideAudio: Boolean = false,
    var reason: String? = null,
    val isDraftVideoRequired: Boolean = false,
    val isDraftVideoCampaign: Boolean = false,
    var draftVideoComment: String? = null,
) {
    /** TikTok links sent through campaign-videos. */
    @Transient val videoUrls = mutableListOf<String>()
    /** File names of the draft videos uploaded (multipart part "videoFile"). */
    @Transient val drafts = mutableListOf<String>()
    @Transient val boostCodes = mutableListOf<String>()
}

class Payout(val email: String, val amount: Double, val createdAt: String)

class Cover(val id: Long, val uri: String)

@Serializable
class Creator(
    val id: Long,
    var profile: Profile = Profile(),
    val tiktok: TikTokAccount,
    var followers: Long = 0,
    var averageViews: Long = 0,
    var videos: Long = 0,
    var vip: Boolean = false,
    var darkTheme: Boolean = false,
    var paypalId: String? = null,
    var isVerified: Boolean = false,
    var isSurveyRequired: Boolean = false,
    val contacts: MutableList<Contact> = mutableListOf(),
    val subscriptions: MutableList<String> = mutableListOf(),
    val rosters: MutableList<Int> = mutableListOf(),
    val activities: MutableList<Activity> = mutableListOf(),
    val dashboard: Dashboard = Dashboard(),
    val transactions: MutableList<Transaction> = mutableListOf(),
    val badges: List<JsonObject> = emptyList(),
    val analytics: List<AnalyticsBlock> = emptyList(),
    val referralCode: String = "",
    val referrals: MutableList<Referral> = mutableListOf(),
    /** Set through the profile merge-patch (updateFlatFee); ProfileRemote does not carry them. */
    var minFlatFee: Long? = null,
    var isShowLessThanFlatFee: Boolean? = null,
) {
    /** Push devices by deviceId, as the app sent them. */
    @Transient val devices = linkedMapOf<String, JsonObject>()
    @Transient val covers = mutableListOf<Cover>()
    @Transient val payouts = mutableListOf<Payout>()
    /** Survey answers (QuestionForUpload objects) by question id. */
    @Transient val surveyAnswers = linkedMapOf<Int, JsonObject>()
    @Transient val geolocations = mutableListOf<JsonObject>()
    /** Codes sent by send-verification-code, by contact type. */
    @Transient val verificationCodes = mutableMapOf<String, String>()
}
