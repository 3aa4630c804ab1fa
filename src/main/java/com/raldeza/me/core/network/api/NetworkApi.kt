/*
 * Retrofit declarations for the creator backend, with paths relative to the base URL, most of them
 * keyed by the creator id in the {id} segment. Suspend methods run the call when invoked and,
 * unless they return Response, throw HttpException on any non-2xx reply. Methods returning Single
 * need an RxJava3 call adapter and send nothing until subscribed; several of them hit the same URL
 * as a suspend twin. PATCH methods send merge-patch JSON, so fields absent from the body are meant
 * to stay unchanged.
 */
package com.raldeza.me.core.network.api

import com.raldeza.me.data.model.remote.IdNameRemote
import com.raldeza.me.data.model.remote.activity.ActivityListRemote
import com.raldeza.me.data.model.remote.activity.ActivityRemote
import com.raldeza.me.data.model.remote.activity.AddBoostCodeRemote
import com.raldeza.me.data.model.remote.announcement.AnnouncementRemote
import com.raldeza.me.data.model.remote.announcement.TrendingSoundRemote
import com.raldeza.me.data.model.remote.badge.BadgeRemote
import com.raldeza.me.data.model.remote.campaign.ActivityCountersRemote
import com.raldeza.me.data.model.remote.campaign.CampaignAcceptRemote
import com.raldeza.me.data.model.remote.campaign.CampaignVideoRemote
import com.raldeza.me.data.model.remote.contact.ContactRemote
import com.raldeza.me.data.model.remote.contact.ContactVerificationRemote
import com.raldeza.me.data.model.remote.contact.EmailVerifyRequest
import com.raldeza.me.data.model.remote.creator.CreatorRemote
import com.raldeza.me.data.model.remote.dashboard.DashboardRemote
import com.raldeza.me.data.model.remote.help.HelpItemRemote
import com.raldeza.me.data.model.remote.interests.InterestRemote
import com.raldeza.me.data.model.remote.payment.GetPaidRemote
import com.raldeza.me.data.model.remote.payment.PaymentRequest
import com.raldeza.me.data.model.remote.payment.TransactionsDataRemote
import com.raldeza.me.data.model.remote.push.PushDeviceRemote
import com.raldeza.me.data.model.remote.subscriptions.SubscriptionRemote
import com.raldeza.me.data.model.remote.survey.SurveyDataRequest
import com.raldeza.me.data.model.remote.survey.SurveyItemRemote
import com.raldeza.me.data.model.remote.survey.SurveyQuestionsUploadResponse
import com.raldeza.me.data.model.remote.user.FlatFreeRequest
import com.raldeza.me.data.model.remote.user.ProfileBioRequest
import com.raldeza.me.data.model.remote.user.ProfileFacebookRequest
import com.raldeza.me.data.model.remote.user.ProfileInstagramRequest
import com.raldeza.me.data.model.remote.user.ProfileRemote
import com.raldeza.me.data.model.remote.user.ProfileRequest
import com.raldeza.me.data.model.remote.user.ProfileYoutubeRequest
import com.raldeza.me.data.model.request.contact.ContactCreateRequest
import com.raldeza.me.data.model.request.cover.CoverUploadRequest
import com.raldeza.me.data.model.request.geo.GeoRequest
import com.raldeza.me.data.model.request.interests.InterestsBody
import com.raldeza.me.data.model.request.referal.ReferralResponseWrapper
import com.raldeza.me.data.model.request.referal.ReferralStatisticsResponse
import com.raldeza.me.domain.model.cover.CoverImage
import com.raldeza.me.domain.model.geo.GeoCoordinates
import io.reactivex.rxjava3.core.Single
import kotlin.Unit
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

interface NetworkApi {

    /**
     * Decoded straight into CreatorRemote; any non-2xx status throws HttpException instead.
     */
    @GET("v1/creators/{id}")
    suspend fun getCreator(@Path("id") id: Long): CreatorRemote

    /**
     * Returns Response, so a failed delete does not throw; callers must check isSuccessful
     * themselves.
     */
    @DELETE("v1/creators/{id}")
    suspend fun deleteCreator(@Path("id") id: Long): Response<Unit>

    /**
     * Upload draft video for activity.
     */
    @Multipart
    @POST("v2/creator/activities/{activityId}/draft-video")
    suspend fun uploadVideo(
        @Path("activityId") activityId: Long,
        @Part file: MultipartBody.Part
    )

    /**
     * Get creator's profile with campaign's fields.
     */
    @GET("v1/creators/profiles/{id}")
    suspend fun getProfile(@Path("id") id: Long): ProfileRemote

    /**
     * Same URL as getProfile, wrapped in a Single that requests only when subscribed and errors
     * with HttpException.
     */
    @GET("v1/creators/profiles/{id}")
    fun getProfileRx(@Path("id") id: Long): Single<ProfileRemote>

    /**
     * Update content of creator's profile with campaign's fields.
     */
    @PUT("v1/creators/profiles/{id}")
    suspend fun updateProfile(
        @Path("id") id: Long,
        @Body profile: ProfileRequest
    ): ProfileRemote

    /**
     * Same PUT as updateProfile, but the body is a full ProfileRemote instead of a ProfileRequest.
     */
    @PUT("v1/creators/profiles/{id}")
    fun updateProfileRx(
        @Path("id") id: Long,
        @Body profile: ProfileRemote
    ): Single<ProfileRemote>

    /**
     * The explicit Content-Type replaces the converter's media type, so only the fields serialized
     * from ProfileBioRequest form the patch.
     */
    @Headers("Content-Type: application/merge-patch+json")
    @PATCH("v1/creators/profiles/{id}")
    suspend fun updateBio(
        @Path("id") id: Long,
        @Body bioRequest: ProfileBioRequest
    ): ProfileRemote

    /**
     * Same merge-patch route as updateBio; the update methods differ only in which body type is
     * serialized.
     */
    @Headers("Content-Type: application/merge-patch+json")
    @PATCH("v1/creators/profiles/{id}")
    suspend fun updateInstagram(
        @Path("id") id: Long,
        @Body profileInstagramRequest: ProfileInstagramRequest
    ): ProfileRemote

    @Headers("Content-Type: application/merge-patch+json")
    @PATCH("v1/creators/profiles/{id}")
    suspend fun updateYoutube(
        @Path("id") id: Long,
        @Body profileYoutubeRequest: ProfileYoutubeRequest
    ): ProfileRemote

    @Headers("Content-Type: application/merge-patch+json")
    @PATCH("v1/creators/profiles/{id}")
    suspend fun updateFacebook(
        @Path("id") id: Long,
        @Body profileFacebookRequest: ProfileFacebookRequest
    ): ProfileRemote

    /**
     * Like every profile PATCH here, the reply is decoded as a full ProfileRemote.
     */
    @Headers("Content-Type: application/merge-patch+json")
    @PATCH("v1/creators/profiles/{id}")
    suspend fun updateFlatFee(
        @Path("id") id: Long,
        @Body flatFreeRequest: FlatFreeRequest
    ): ProfileRemote

    /**
     * The parameter is named userId but fills the {id} segment, as in the creator routes below.
     */
    @GET("v1/creators/dashboards/{id}")
    suspend fun getDashboard(@Path("id") userId: Long): DashboardRemote

    /**
     * Rx twin of getDashboard; each subscription issues a new request.
     */
    @GET("v1/creators/dashboards/{id}")
    fun getDashboardRx(@Path("id") userId: Long): Single<DashboardRemote>

    /**
     * Posts a PaymentRequest; the GetPaidRemote reply is only decoded on a 2xx status.
     */
    @POST("v1/creators/{id}/get-paid")
    suspend fun getPaid(
        @Path("id") userId: Long,
        @Body request: PaymentRequest
    ): GetPaidRemote

    /**
     * The rosters route returns this creator's interests as IdNameRemote pairs, unlike
     * getInterestsRx.
     */
    @GET("v1/creators/{id}/rosters")
    suspend fun getUserInterests(@Path("id") userId: Long): List<IdNameRemote>

    /**
     * Returns every contact; getContactByType fetches a single one through its type segment.
     */
    @GET("v1/creators/{id}/contacts")
    suspend fun getContacts(@Path("id") userId: Long): List<ContactRemote>

    @GET("v1/creators/{id}/contacts")
    fun getContactsRx(@Path("id") userId: Long): Single<List<ContactRemote>>

    /**
     * The type String goes into the path, percent-encoded by Retrofit.
     */
    @GET("v1/creators/{id}/contacts/{type}")
    suspend fun getContactByType(@Path("id") userId: Long, @Path("type") type: String): ContactRemote

    @GET("v1/creators/{id}/contacts/{type}")
    fun getContactByTypeRx(
        @Path("id") userId: Long,
        @Path("type") type: String
    ): Single<ContactRemote>

    /**
     * For sending different kind of contacts, contained in request and marked with type
     */
    @POST("v1/creators/{id}/contacts")
    suspend fun createContact(
        @Path("id") userId: Long,
        @Body contact: ContactCreateRequest,
    ): ContactRemote

    /**
     * Rx form of createContact; nothing is posted until the Single is subscribed.
     */
    @POST("v1/creators/{id}/contacts")
    fun createContactRx(
        @Path("id") userId: Long,
        @Body contact: ContactCreateRequest,
    ): Single<ContactRemote>

    /**
     * Add geolocation info with geo coordinates, ip and country
     */
    @POST("v1/creators/{id}/geolocation")
    suspend fun sendGeolocation(
        @Path("id") userId: Long,
        @Body geoRequest: GeoRequest
    ): GeoCoordinates

    /**
     * Verify contact with unique verification code
     */
    @POST("v1/creators/{id}/verify-contacts")
    suspend fun verifyPhoneContact(
        @Path("id") userId: Long,
        @Body body: ContactVerificationRemote
    ): ContactVerificationRemote

    /**
     * Request and reply share ContactVerificationRemote, so one model is both sent and returned.
     */
    @POST("v1/creators/{id}/verify-contacts")
    fun verifyPhoneContactRx(
        @Path("id") userId: Long,
        @Body body: ContactVerificationRemote
    ): Single<ContactVerificationRemote>

    /**
     * Posts to send-verification-code and decodes the reply into the same EmailVerifyRequest type.
     */
    @POST("v1/creators/{id}/send-verification-code")
    suspend fun sendEmailVerify(
        @Path("id") userId: Long,
        @Body body: EmailVerifyRequest
    ): EmailVerifyRequest

    /**
     * Decoded from a JSON array; an empty array yields an empty list, not an error.
     */
    @GET("v1/creators/{id}/announcement-notifications")
    suspend fun getAnnouncements(@Path("id") userId: Long): List<AnnouncementRemote>

    @GET("v1/creators/{id}/announcement-trending-sounds")
    suspend fun getTrendingSounds(@Path("id") userId: Long): List<TrendingSoundRemote>

    /**
     * Subscribe on email topics for difference notifications
     */
    @POST("v1/creators/{id}/subscriptions")
    suspend fun subscribeUser(
        @Path("id") userId: Long,
        @Body subscriptionRemote: SubscriptionRemote
    ): SubscriptionRemote

    /**
     * Unsubscribe user from email topic for difference notifications
     */
    @DELETE("v1/creators/{id}/subscriptions/{subscriptionId}")
    suspend fun deleteUserSubscription(
        @Path("id") userId: Long,
        @Path("subscriptionId") subscription: String
    )

    /**
     * Lists current subscriptions; deleteUserSubscription removes one by its String id.
     */
    @GET("v1/creators/{id}/subscriptions")
    suspend fun getUserSubscriptions(@Path("id") userId: Long): List<SubscriptionRemote>

    /**
     * Takes no creator id, so the same request is sent for every user.
     */
    @GET("v1/rosters")
    fun getInterestsRx(): Single<List<InterestRemote>>

    /**
     * Not suspend: the POST runs only when the Single is subscribed, and the echoed InterestsBody
     * is its value.
     */
    @POST("v1/creators/{id}/rosters")
    fun saveInterests(
        @Path("id") userId: Long,
        @Body body: InterestsBody
    ): Single<InterestsBody>

    /**
     * Returns one TransactionsDataRemote object rather than a list.
     */
    @GET("v1/creators/{id}/payment-history")
    suspend fun getPaymentHistory(@Path("id") userId: Long): TransactionsDataRemote

    /**
     * Unlike most routes, the v2 survey calls carry no creator id in the path.
     */
    @POST("v2/creator/survey")
    suspend fun sendSurveyData(@Body request: SurveyDataRequest): SurveyQuestionsUploadResponse

    @GET("v2/creator/survey")
    suspend fun getSurveyData(): List<SurveyItemRemote>

    /**
     * Same URL shape as getActivityById; only the value in the last segment, a status string here,
     * tells the calls apart.
     */
    @GET("v1/creators/{id}/activities/{status}")
    suspend fun getActivitiesWithStatus(
        @Path("id") id: Long,
        @Path("status") status: String,
    ): ActivityListRemote

    @GET("v1/creators/{id}/activities/{status}")
    fun getActivitiesWithStatusRx(
        @Path("id") id: Long,
        @Path("status") status: String,
    ): Single<ActivityListRemote>

    /**
     * activityId is a Long placed in the segment that getActivitiesWithStatus fills with a status.
     */
    @GET("v1/creators/{id}/activities/{activityId}")
    suspend fun getActivityById(
        @Path("id") id: Long,
        @Path("activityId") activityId: Long,
    ): ActivityRemote

    @GET("v1/creators/{id}/activity-counters")
    suspend fun getActivityCounters(@Path("id") id: Long): List<ActivityCountersRemote>

    /**
     * Rx twin of getActivityCounters on the same URL.
     */
    @GET("v1/creators/{id}/activity-counters")
    fun getActivityCountersRx(@Path("id") id: Long): Single<List<ActivityCountersRemote>>

    /**
     * Help items exist only as a Single; there is no suspend version.
     */
    @GET("v1/creators/{id}/help")
    fun getHelpList(@Path("id") userId: Long): Single<List<HelpItemRemote>>

    /**
     * Each of these POSTs decodes its reply into the same type as its body.
     */
    @POST("v1/creators/{id}/campaign-videos")
    suspend fun addVideoToCampaign(
        @Path("id") id: Long,
        @Body video: CampaignVideoRemote
    ): CampaignVideoRemote

    @POST("v1/creators/{id}/accept-campaigns")
    suspend fun acceptCampaigns(
        @Path("id") id: Long,
        @Body body: CampaignAcceptRemote
    ): CampaignAcceptRemote

    @POST("v1/creators/{id}/activity-boost-codes")
    suspend fun addBoostCode(
        @Path("id") id: Long,
        @Body body: AddBoostCodeRemote
    ): AddBoostCodeRemote

    /**
     * Multipart upload whose reply body is discarded; uploadCoverImageB64 posts to the same route
     * as JSON and decodes a CoverImage.
     */
    @Multipart
    @POST("v1/creators/{id}/cover-images")
    suspend fun uploadCoverImage(
        @Path("id") userId: Long,
        @Part image: MultipartBody.Part
    )

    @POST("v1/creators/{id}/cover-images")
    suspend fun uploadCoverImageB64(
        @Path("id") userId: Long,
        @Body body: CoverUploadRequest
    ): CoverImage

    /**
     * imageId is a Long, like the one deleteCoverImage takes.
     */
    @GET("v1/creators/{id}/cover-images/{imageId}")
    suspend fun getCoverImage(
        @Path("id") userId: Long,
        @Path("imageId") imageId: Long,
    ): CoverImage

    /**
     * Returns Response, so a failed delete does not throw.
     */
    @DELETE("v1/creators/{id}/cover-images/{imageId}")
    suspend fun deleteCoverImage(
        @Path("id") userId: Long,
        @Path("imageId") imageId: Long,
    ): Response<Unit>

    @GET("v1/creators/{id}/referral-statistics")
    suspend fun getReferralStatistics(@Path("id") userId: Long): ReferralStatisticsResponse

    /**
     * ReferralResponseWrapper holds the referrals; getReferralStatistics returns the aggregated
     * figures separately.
     */
    @GET("v1/creators/{id}/referrals")
    suspend fun getReferrals(@Path("id") userId: Long): ReferralResponseWrapper

    @GET("v1/creators/{id}/badges")
    suspend fun getBadges(@Path("id") userId: Long): List<BadgeRemote>

    /**
     * Devices are keyed by a String deviceId; create returns the PushDeviceRemote the server
     * replies with.
     */
    @POST("v1/creators/{id}/devices")
    suspend fun createPushDevice(
        @Path("id") userId: Long,
        @Body pushDeviceRemote: PushDeviceRemote
    ): PushDeviceRemote

    @GET("v1/creators/{id}/devices/{deviceId}")
    suspend fun getPushDevice(
        @Path("id") userId: Long,
        @Path("deviceId") deviceId: String
    ): PushDeviceRemote

    /**
     * PUT sends the whole PushDeviceRemote for that deviceId and decodes the replacement.
     */
    @PUT("v1/creators/{id}/devices/{deviceId}")
    suspend fun updatePushDevice(
        @Path("id") userId: Long,
        @Path("deviceId") deviceId: String,
        @Body pushDeviceRemote: PushDeviceRemote
    ): PushDeviceRemote

}
