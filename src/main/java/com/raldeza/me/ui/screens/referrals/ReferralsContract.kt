/*
 * Defines the state, input events and one-time side effects passed between the referrals screen
 * and the code that handles its events, plus the transaction row shown in its list.
 */
package com.raldeza.me.ui.screens.referrals

import com.raldeza.me.core.base.SideEffect
import com.raldeza.me.core.base.ViewEvent
import com.raldeza.me.core.base.ViewState
import com.raldeza.me.domain.model.announcement.Announcement

class ReferralsContract {
    /**
     * The defaults describe an empty, idle screen: no code, zero earnings, no transactions and no
     * error.
     */
    data class State(
        val referralCode: String = "",
        val totalEarnings: Double = 0.0,
        val transactions: List<Transaction> = emptyList(),
        val isLoading: Boolean = false,
        val errorMessage: String? = null
    ) : ViewState

    sealed class Event : ViewEvent {
        object LoadReferralInfo : Event()
        object CopyReferralCode : Event()
        object ShowAnnouncement : Event()
    }

    sealed class Effect : SideEffect {
        data class ShowErrorMessage(val message: String) : Effect()

        data class Navigate(val route: String) : Effect()

        data class CopyToClipboard(val referralCode: String) : Effect()

        data object NavToWelcome : Effect()

        data class ShowAnnounce(val announcement: Announcement) : Effect()
    }

    /**
     * One earnings entry, with its date held as a plain string rather than a date type.
     */
    data class Transaction(val date: String, val amount: Double, val usernameOrEmail: String)
}
