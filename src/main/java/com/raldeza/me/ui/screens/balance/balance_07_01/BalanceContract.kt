/*
 * Defines the balance screen's contract as three nested types: State implementing ViewState,
 * Effect implementing SideEffect and Event implementing ViewEvent. The outer class has no members
 * of its own and only groups these types.
 */
package com.raldeza.me.ui.screens.balance.balance_07_01

import com.raldeza.me.core.base.SideEffect
import com.raldeza.me.core.base.ViewEvent
import com.raldeza.me.core.base.ViewState
import com.raldeza.me.domain.model.badge.BadgeInfo
import com.raldeza.me.domain.model.payment.Transaction

class BalanceContract {

    /**
     * Every field has a default, so State() is the first frame: isLoading is true, and amounts and
     * counts are empty strings. copy() hands the same badges list to the new State, so mutating
     * that list changes both.
     */
    data class State(
        val isLoading: Boolean = true,
        val showProgress: Boolean = false,
        val balance: String = "",
        val totalEarnings: String = "",
        val viewsCount: String = "",
        val createdVideosCount: String = "",
        val paidEnabled: Boolean = false,
        val transactions: List<Transaction> = emptyList(),
        val tabIndex: Int = 0,
        val badges: MutableList<BadgeInfo> = mutableListOf(),
        val bio: String? = null,
        val avatar: String? = null,
        val ttUserName: String? = null,
        val fbUserName: String? = null,
        val instagramUserName: String? = null,
        val youtubeUserName: String? = null,
        val tikTokAccountLink: String? = null,
        val userName: String = "",
        val cover: String? = null,
        val isVerified: Boolean = false,
        val isVip: Boolean = false,
        val isError: Boolean = false,
    ) : ViewState

    sealed class Effect : SideEffect {
        data class Navigate(val route: String) : Effect()
        object ShowPayBottomSheet : Effect()
        object ShowRateMeBottomSheet : Effect()
    }

    /**
     * Sealed, so a when over Event can list all seven cases with no else branch.
     */
    sealed class Event : ViewEvent {
        object TryAgain : Event()
        data class TabChange(val index: Int) : Event()
        object GetPaid : Event()
        data class PaidEmail(val email: String) : Event()
        object NeedVerifyEmail : Event()
        object Refresh : Event()
        object ShowRateApp : Event()
    }
}
