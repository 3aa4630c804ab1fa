/*
 * Holds twelve fixed composable lambdas that draw the campaign details screen from hard-coded
 * sample data. From the third lambda on, they come in pairs. Each odd-numbered lambda calls
 * CampaignDetailsScreen with one Activity, and the next lambda passes it as the content of
 * MainBackground. So the odd ones show the bare screen and the even ones show it on the
 * background. lambda1 and lambda2 draw nothing. The samples differ mainly in video status, boost
 * status, nullable text fields and draft flags, so each pair puts the screen into a different
 * state.
 */
package com.raldeza.me.ui.screens.main.campaign_details

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.raldeza.me.domain.model.campaigns.Activity
import com.raldeza.me.domain.model.campaigns.ActivityStatus
import com.raldeza.me.domain.model.campaigns.BoostStatus
import com.raldeza.me.domain.model.campaigns.VideoStatus
import com.raldeza.me.ui.components.MainBackground

@Suppress("ktlint:standard:function-naming")
public object ComposableSingletonsCampaignDetailsScreen {
    /**
     * Empty body: running it emits no UI at all.
     */
    internal val lambda1: @Composable () -> Unit =
        @Composable {
        }

    /**
     * Same as lambda1, and neither empty lambda is used as content by any other lambda in this
     * object.
     */
    internal val lambda2: @Composable () -> Unit =
        @Composable {
        }

    /**
     * Base sample: an INBOX activity with a Pending video and a Received boost. Cover and file are
     * empty strings rather than null, which sets it apart from lambda5 where both are null.
     */
    internal val lambda3: @Composable () -> Unit =
        @Composable {
            // onEvent does nothing, so events the screen sends are dropped. The positional null
            // fills the third parameter. The first State argument, false, is the isLoading flag,
            // as lambda11 names it. rememberNavController gives each sample its own controller
            // that lives only for that composition.
            CampaignDetailsScreen(
                navController = rememberNavController(),
                onEvent = {},
                null,
                state =
                    CampaignDetailsContract.State(
                        false,
                        Activity(
                            id = 1,
                            activityStatus = ActivityStatus.INBOX,
                            campaignId = 100,
                            projectTitle = "Test1",
                            songTitle = "Song",
                            brandName = "Jacob",
                            cover = "",
                            file = "",
                            description = "Some instructions",
                            asap = 100,
                            activateAfter = 1000,
                            rate = 5.5f,
                            totalBudgetSpent = "100",
                            totalBudget = 100f,
                            songId = "100",
                            video = null,
                            videoStatus = VideoStatus.Pending,
                            isArtistReviewed = false,
                            boostStatus = BoostStatus.Received,
                        ),
                    ),
            )
        }

    /**
     * Wraps lambda3 in the background.
     */
    internal val lambda4: @Composable () -> Unit =
        @Composable {
            // lambda3 is read when this body runs, not when the object is built, so the order in
            // which the fields are declared does not affect this call.
            MainBackground(
                content = lambda3,
            )
        }

    /**
     * Same data as lambda3, except that cover and file are null, the video is ReadyForUpload and
     * the boost status is None.
     */
    internal val lambda5: @Composable () -> Unit =
        @Composable {
            CampaignDetailsScreen(
                navController = rememberNavController(),
                onEvent = {},
                null,
                state =
                    CampaignDetailsContract.State(
                        false,
                        Activity(
                            id = 1,
                            activityStatus = ActivityStatus.INBOX,
                            campaignId = 100,
                            projectTitle = "Test1",
                            songTitle = "Song",
                            brandName = "Jacob",
                            cover = null,
                            file = null,
                            description = "Some instructions",
                            asap = 100,
                            activateAfter = 1000,
                            rate = 5.5f,
                            totalBudgetSpent = "100",
                            totalBudget = 100f,
                            songId = "100",
                            video = null,
                            videoStatus = VideoStatus.ReadyForUpload,
                            isArtistReviewed = false,
                            boostStatus = BoostStatus.None,
                        ),
                    ),
            )
        }

    /**
     * Wraps lambda5 in the background.
     */
    internal val lambda6: @Composable () -> Unit =
        @Composable {
            MainBackground(
                content = lambda5,
            )
        }

    /**
     * Differs from lambda3 by a null songTitle and a Requested boost. isBoostRequestSent is set to
     * true on the State; this is the only sample that passes it, and the others leave it at its
     * default.
     */
    internal val lambda7: @Composable () -> Unit =
        @Composable {
            CampaignDetailsScreen(
                navController = rememberNavController(),
                onEvent = {},
                null,
                state =
                    CampaignDetailsContract.State(
                        false,
                        Activity(
                            id = 1,
                            activityStatus = ActivityStatus.INBOX,
                            campaignId = 100,
                            projectTitle = "Test1",
                            songTitle = null,
                            brandName = "Jacob",
                            cover = "",
                            file = "",
                            description = "Some instructions",
                            asap = 100,
                            activateAfter = 1000,
                            rate = 5.5f,
                            totalBudgetSpent = "100",
                            totalBudget = 100f,
                            songId = "100",
                            video = null,
                            videoStatus = VideoStatus.Pending,
                            isArtistReviewed = false,
                            boostStatus = BoostStatus.Requested,
                        ),
                        isBoostRequestSent = true,
                    ),
            )
        }

    /**
     * Wraps lambda7 in the background.
     */
    internal val lambda8: @Composable () -> Unit =
        @Composable {
            MainBackground(
                content = lambda7,
            )
        }

    /**
     * First draft sample: a DraftPending video, with showDraftStatus and isCustomVideo both true.
     * Neither field is passed in lambda3, lambda5 or lambda7, so those keep their defaults.
     */
    internal val lambda9: @Composable () -> Unit =
        @Composable {
            CampaignDetailsScreen(
                navController = rememberNavController(),
                onEvent = {},
                null,
                state =
                    CampaignDetailsContract.State(
                        false,
                        Activity(
                            id = 1,
                            activityStatus = ActivityStatus.INBOX,
                            campaignId = 100,
                            projectTitle = "Test1",
                            songTitle = "Song",
                            brandName = "Jacob",
                            cover = null,
                            file = null,
                            description = "Some instructions",
                            asap = 100,
                            activateAfter = 1000,
                            rate = 5.5f,
                            totalBudgetSpent = "100",
                            totalBudget = 100f,
                            songId = "100",
                            video = null,
                            videoStatus = VideoStatus.DraftPending,
                            isArtistReviewed = false,
                            boostStatus = BoostStatus.None,
                            showDraftStatus = true,
                            isCustomVideo = true,
                        ),
                    ),
            )
        }

    /**
     * Wraps lambda9 in the background.
     */
    internal val lambda10: @Composable () -> Unit =
        @Composable {
            MainBackground(
                content = lambda9,
            )
        }

    /**
     * Like lambda9, but the video is DraftReadyForUpload and draftFeedback is set, making this the
     * only sample that carries feedback text. isLoading is passed by name here, with the same
     * false value the other samples pass by position.
     */
    internal val lambda11: @Composable () -> Unit =
        @Composable {
            // The two literals given as draftFeedback are joined into one string before the
            // Activity is built, so the screen gets a single message.
            CampaignDetailsScreen(
                navController = rememberNavController(),
                onEvent = {},
                null,
                state =
                    CampaignDetailsContract.State(
                        isLoading = false,
                        Activity(
                            id = 1,
                            activityStatus = ActivityStatus.INBOX,
                            campaignId = 100,
                            projectTitle = "Test1",
                            songTitle = "Song",
                            brandName = "Jacob",
                            cover = null,
                            file = null,
                            description = "Some instructions",
                            asap = 100,
                            activateAfter = 1000,
                            rate = 5.5f,
                            totalBudgetSpent = "100",
                            totalBudget = 100f,
                            songId = "100",
                            video = null,
                            videoStatus = VideoStatus.DraftReadyForUpload,
                            isArtistReviewed = false,
                            boostStatus = BoostStatus.None,
                            showDraftStatus = true,
                            isCustomVideo = true,
                            draftFeedback = "Get the rug off the wall in background from 12 to " + "43 sec",
                        ),
                    ),
            )
        }

    /**
     * Wraps lambda11 in the background; this is the last pair in the object.
     */
    internal val lambda12: @Composable () -> Unit =
        @Composable {
            MainBackground(
                content = lambda11,
            )
        }
}
