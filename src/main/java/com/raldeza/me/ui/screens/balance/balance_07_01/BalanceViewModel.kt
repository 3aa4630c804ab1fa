/*
 * Drives the balance screen by loading the creator's dashboard figures, badges, profile,
 * transactions and optional cover and social links into one State. Values reach the screen by one
 * route: repository calls run off the main thread, their results are formatted, and then setState
 * copies them in. UI events come in through handleEvents. A payout request reports its outcome on
 * two channels: PayPipe messages through the shared pipe and error texts through SnackbarBridge.
 * Retry and refresh both set isLoading and then run the same full load again.
 */
package com.raldeza.me.ui.screens.balance.balance_07_01

import androidx.lifecycle.viewModelScope
import com.raldeza.me.core.base.BaseViewModel
import com.raldeza.me.core.network.exception.NetworkException
import com.raldeza.me.core.pipe.DirectionalPipe
import com.raldeza.me.data.repository.badge.BadgeRepository
import com.raldeza.me.data.repository.cover.CoverRepository
import com.raldeza.me.data.repository.dashboard.DashboardRepository
import com.raldeza.me.data.repository.payment.PaymentRepository
import com.raldeza.me.data.repository.remoteconfig.FeatureFlags
import com.raldeza.me.data.repository.remoteconfig.RemoteConfigRepository
import com.raldeza.me.data.repository.user.UserRepository
import com.raldeza.me.extensions.onMain
import com.raldeza.me.extensions.takeIfIsNotEmpty
import com.raldeza.me.extensions.toKK
import com.raldeza.me.extensions.toUSD
import com.raldeza.me.ui.navigation.Screen
import com.raldeza.me.ui.screens.balance.balance_07_01.BalanceContract.Effect
import com.raldeza.me.ui.screens.balance.balance_07_01.BalanceContract.Event
import com.raldeza.me.ui.screens.balance.balance_07_01.BalanceContract.State
import com.raldeza.me.ui.snackbar.SnackbarBridge
import com.raldeza.me.ui.snackbar.SnackbarBridge.SnackBarType
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Dependencies arrive by injection. The BaseViewModel contract gives three outputs: setState for
 * persistent screen data, setEffect for one-off actions such as bottom sheets and navigation, and
 * the pipe for payment results.
 */
class BalanceViewModel @Inject constructor(
    private val dashboardRepository: DashboardRepository,
    private val paymentRepository: PaymentRepository,
    private val userRepository: UserRepository,
    private val badgeRepository: BadgeRepository,
    private val coverRepository: CoverRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
) : BaseViewModel<Event, State, Effect>() {

    /**
     * This is the only value getUser reads; while it is null, getUser returns a failure.
     */
    var user: User? = null

    /**
     * Carries SuccessPay, FailPay and NeedVerify messages from a payout request to whoever
     * collects the pipe. A single failed request can send both FailPay and NeedVerify.
     */
    val pipe = DirectionalPipe<PayPipe>()

    /**
     * Makes no network call. It wraps the cached user in a Result and reports
     * IllegalStateException("No user") when nothing is cached.
     */
    suspend fun getUser(): Result<User> =
        user?.let { Result.success(it) }
            ?: Result.failure(IllegalStateException("No user"))

    /**
     * Default State that the screen shows until initialLoad finishes.
     */
    override fun setInitialState() = State()

    /**
     * Each call only launches a coroutine in viewModelScope and returns, so construction does not
     * wait for either load.
     */
    init {
        test()
        initialLoad()
    }

    private fun test() {
        viewModelScope.launch {
            val hehe = runCatching {
                val result2 = withContext(Dispatchers.Default) {
                    userRepository.getFullProfileSafe().getOrThrow()
                }
                result2.accountName
            }
            if (hehe.isSuccess) {
                val user = hehe.getOrNull()
                print("ok")
            }
            if (hehe.exceptionOrNull() != null) {
                print("fail")
            }
        }
    }

    /**
     * Fetches dashboard, badges, full profile and transactions one after another. getOrThrow makes
     * the first failure jump to the catch block, so later calls are skipped and no partial data
     * reaches the state. Cover and creator use getOrNull instead, so a failure there only leaves
     * their fields empty.
     */
    private fun initialLoad() {
        viewModelScope.launch {
            try {
                val dashboard = withContext(Dispatchers.IO) {
                    dashboardRepository.getUserDashboard().getOrThrow()
                }

                val badges = withContext(Dispatchers.IO) {
                    badgeRepository.getBadges().getOrThrow()
                }

                val fullUser = withContext(Dispatchers.Default) {
                    userRepository.getFullProfileSafe().getOrThrow()
                }

                val transactions = withContext(Dispatchers.IO) {
                    paymentRepository.getTransactions().getOrThrow()
                }

                // cover and creator info are optional, a failure leaves them null
                val cover = withContext(Dispatchers.IO) {
                    coverRepository.getCoverImage().getOrNull()
                }

                val creator = withContext(Dispatchers.IO) {
                    userRepository.getCreator().getOrNull()
                }

                // Formatting is done before the switch to Main, so the state update only copies
                // ready strings.
                val balanceText = dashboard.balance.toUSD()
                val earningsText = dashboard.totalEarnings.toUSD()
                val viewsText = dashboard.totalViews.toKK()
                val videosText = dashboard.totalVideos.toKK()
                val badgeList = badges
                val trans = transactions
                val balance = dashboard.balance

                withContext(Dispatchers.Main) {
                    // paidEnabled needs a balance strictly above 5.0: 5.0 gives false and 5.01
                    // gives true. Comparing with == true turns a missing creator or a null flag
                    // into false for isVerified and isVip.
                    setState {
                        copy(
                            isLoading = false,
                            balance = balanceText,
                            totalEarnings = earningsText,
                            viewsCount = viewsText,
                            createdVideosCount = videosText,
                            transactions = trans,
                            avatar = fullUser.avatarSmall,

                            paidEnabled = balance > 5.0,
                            badges = badgeList.toMutableList(),
                            cover = cover?.url,
                            ttUserName = fullUser.accountName,
                            youtubeUserName = creator?.youtube?.takeIfIsNotEmpty(),
                            fbUserName = creator?.facebook?.takeIfIsNotEmpty(),
                            instagramUserName = creator?.instagram?.takeIfIsNotEmpty(),
                            tikTokAccountLink = fullUser.tiktokUrl,
                            userName = fullUser.fullName,
                            isVerified = creator?.isVerified == true,
                            isVip = creator?.vip == true,
                            bio = creator?.bio,

                            showProgress = false,
                            isError = false,
                        )
                    }
                }
                Timber.d("Balance screen loaded success")
            } catch (e: Throwable) {
                Timber.e(e)
                // On failure only isError is changed, and every other field keeps its previous
                // value.
                setState {
                    copy(
                        isError = true,
                    )
                }
            }
        }
    }

    /**
     * Marks loading and then reloads everything. Unlike TryAgain, it leaves isError as it was.
     */
    private fun refreshScreen() {
        setState {
            copy(
                isLoading = true,
            )
        }
        initialLoad()
    }

    /**
     * Replaces only the transactions field when the call succeeds. On failure the stack trace is
     * printed and the state stays as it was.
     */
    internal fun requestTransactions() {
        viewModelScope.launch(Dispatchers.IO) {
            paymentRepository.getTransactions()
                .onSuccess { transactions ->
                    setState {
                        copy(
                            transactions = transactions,
                        )
                    }
                }
                .onFailure { e -> e.printStackTrace() }
        }
    }

    /**
     * Maps each contract event to a state change, an effect, or a background request.
     */
    override fun handleEvents(event: BalanceContract.Event) {
        when (event) {
            // Only asks the screen to open the pay bottom sheet; no request is made here.
            BalanceContract.Event.GetPaid -> setEffect {
                Effect.ShowPayBottomSheet
            }

            is BalanceContract.Event.PaidEmail -> {
                // showProgress is raised before the request and lowered on every outcome: paid true,
                // paid false and a failed call.
                setState {
                    copy(showProgress = true)
                }
                // The email request runs on IO. The success branch moves to the main thread with
                // onMain before touching state, pipe or snackbar.
                viewModelScope.launch(Dispatchers.IO) {
                    paymentRepository.requestPaid(event.email)
                        .onSuccess { paid ->
                            onMain {
                                setState {
                                    copy(showProgress = false)
                                }
                                // A paid result re-fetches the transactions. An unpaid result
                                // sends FailPay and shows a fixed support message.
                                if (paid) {
                                    pipe.send(PayPipe.SuccessPay)
                                    requestTransactions()
                                } else {
                                    pipe.send(PayPipe.FailPay)
                                    SnackbarBridge.send(SnackBarType.Error("An error occurred! Please contact support"))
                                }
                            }
                        }
                        .onFailure { e ->
                            pipe.send(PayPipe.FailPay)

                            setState {
                                copy(showProgress = false)
                            }

                            if (e is NetworkException.ValidateException) {
                                pipe.send(PayPipe.NeedVerify)
                            } else if (e is NetworkException.ServerException) {
                                SnackbarBridge.send(SnackBarType.Error(e.message))
                            } else if (e is NetworkException.NoInternet) {
                                SnackbarBridge.send(SnackBarType.Error("Network error. Check you connection"))
                            } else {
                                SnackbarBridge.send(SnackBarType.Error("Unknown exception. Please try again later"))
                            }
                        }
                }
            }

            is BalanceContract.Event.TabChange -> setState {
                copy(tabIndex = event.index)
            }

            is BalanceContract.Event.NeedVerifyEmail -> setEffect {
                // Navigates to the contact info route.
                Effect.Navigate(Screen.ContactInfoScreen.route)
            }

            // Clears the error and raises loading before the reload, so the screen switches from
            // its error view to its loading view.
            BalanceContract.Event.TryAgain -> {
                setState {
                    copy(
                        isLoading = true,
                        isError = false,
                    )
                }
                initialLoad()
            }

            // Reads the remote flag on IO and opens the rate sheet only when the flag is true. The
            // effect is set on the main thread.
            BalanceContract.Event.ShowRateApp -> viewModelScope.launch(Dispatchers.IO) {
                if (remoteConfigRepository.getBooleanParam(FeatureFlags.ShowRateApp)) {
                    onMain {
                        setEffect {
                            Effect.ShowRateMeBottomSheet
                        }
                    }
                }
            }

            BalanceContract.Event.Refresh -> refreshScreen()
        }
    }

    /**
     * Holder for the cached user that getUser returns.
     */
    class User(val id: String, val name: String)
}
