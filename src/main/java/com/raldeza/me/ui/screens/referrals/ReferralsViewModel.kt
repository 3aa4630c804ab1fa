/*
 * Drives the referrals screen. On creation it starts separate coroutines on the IO dispatcher to
 * fetch the referral statistics and the referral list, and it mirrors the current auth type from
 * the auth repository. UI events arrive through handleEvents and lead to a reload, a copy of the
 * code, or a help announcement effect. Both loads write into the shared screen state through
 * setState and report failures as error effects. A 401 server error calls logOff, which uses the
 * mirrored auth type to sign out the current account and then either switches to another account
 * or returns to the welcome screen.
 */
package com.raldeza.me.ui.screens.referrals

import android.content.Context
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.raldeza.me.R
import com.raldeza.me.core.base.BaseViewModel
import com.raldeza.me.core.network.exception.NetworkException
import com.raldeza.me.data.interactor.auth.AuthInteractor
import com.raldeza.me.data.repository.auth.AuthRepository
import com.raldeza.me.data.repository.referral.ReferralRepository
import com.raldeza.me.domain.model.announcement.Announcement
import com.raldeza.me.domain.model.auth.AuthType
import com.raldeza.me.ui.navigation.Screen
import com.raldeza.me.ui.snackbar.SnackbarBridge
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class ReferralsViewModel @Inject constructor(
    private val referralRepository: ReferralRepository,
    @ApplicationContext internal val context: Context,
    internal val authInteractor: AuthInteractor,
    private val authRepository: AuthRepository

) : BaseViewModel<ReferralsContract.Event, ReferralsContract.State, ReferralsContract.Effect>(){
    /**
     * Starts as null and is replaced on each getAuthType emission; logOff waits for the first
     * non-null value it holds.
     */
    private val privateAuthType = MutableStateFlow<AuthType?>(null)
    private val loggingOff = AtomicBoolean(false)
    val authType: StateFlow<AuthType?> = privateAuthType.asStateFlow()
    init {
        // The two loads run in independent coroutines, so either may finish first. The collector
        // below keeps running for the lifetime of viewModelScope.
        loadReferralInfo()
        loadReferralList()
        viewModelScope.launch {
            authRepository.getAuthType().collect { type ->
                privateAuthType.value = type
            }
        }
    }

    /**
     * Loading starts as true so the screen shows progress before the first statistics response
     * arrives.
     */
    override fun setInitialState(): ReferralsContract.State = ReferralsContract.State(
        isLoading = true
    )


    private fun proceedAnnouncements(){
        viewModelScope.launch(Dispatchers.IO){

            // Only the button text, title and description come from string resources; the other
            // fields are fixed values.
            setEffect {
                ReferralsContract.Effect.ShowAnnounce(
                    Announcement(
                        id = 1,
                        name = "Test",
                        buttonText = context.getString(
                            R.string.referallhelp_bottomsheet_done_button,
                        ),
                        buttonLink = "",
                        header = context.getString(R.string.referallhelp_bottomsheet_title),
                        text = context.getString(R.string.referallhelp_bottomsheet_description),
                        image = "image"
                    )
                )
            }


            }

    }
    override fun handleEvents(event: ReferralsContract.Event) {
        when (event){
            is ReferralsContract.Event.LoadReferralInfo -> loadReferralInfo()
            is ReferralsContract.Event.CopyReferralCode -> copyReferralCode()
            is ReferralsContract.Event.ShowAnnouncement -> proceedAnnouncements()
        }

    }

    private fun loadReferralInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            // Clears any earlier error before the request, so a retry through LoadReferralInfo
            // resets the screen.
            setState { copy(isLoading = true, errorMessage = null) }
            referralRepository.getReferralStatistics()
                .onSuccess { response ->
                    setState {
                        copy(
                            referralCode = response.referralCode,
                            totalEarnings = response.totalEarning,
                            isLoading = false
                        )
                    }
                }.onFailure { error ->
                    if(error is NetworkException.ServerException){
                        // Only code 401 triggers logOff. The generic error state and effect below
                        // are still emitted after it.
                        when (error.code){
                            401 -> logOff(error.message)
                        }
                    }
                    setState { copy(isLoading = false, errorMessage = "Failed to load referral info") }
                    setEffect { ReferralsContract.Effect.ShowErrorMessage("Failed to load referral info") }
                }
        }
    }

    private fun  loadReferralList(){
        viewModelScope.launch(Dispatchers.IO){
            Log.e("Referals List","Start")
            // On success this path never touches isLoading. That flag is cleared only by a
            // successful statistics load or by either failure branch.
            referralRepository.getReferrals().onSuccess {transactions ->
                Log.e("Referals List","transactions VM = ${transactions.items}")
                // Each repository item becomes a contract Transaction with the same createdAt,
                // amount and name; an empty item list gives an empty transactions list.
                setState { copy(transactions = transactions.items.map {
                    ReferralsContract.Transaction(
                        date = it.createdAt,
                        amount = it.amount,
                        usernameOrEmail = it.name
                    )
                }) }

            }.onFailure { error->
                if(error is NetworkException.ServerException){
                    when (error.code){
                        401 -> {
                            Log.e("Referals List","transactions VM ERROR = $error")
                            logOff(error.message)

                        }
                    }
                }
                // Uses the same message as the statistics failure. If both requests fail with 401,
                // only the first logOff call runs.
                setState { copy(isLoading = false, errorMessage = "Failed to load referral info") }
                setEffect { ReferralsContract.Effect.ShowErrorMessage("Failed to load referral info") }
            }
        }
    }

    private fun copyReferralCode() {
        // Reads the state synchronously, so before the statistics arrive this is the code from the
        // initial State.
        val code = viewState.value.referralCode
        // isBlank also rejects codes made only of whitespace, which get the error effect instead
        // of a clipboard copy.
        if (!code.isBlank()) {
            setEffect { ReferralsContract.Effect.CopyToClipboard(code) }
        } else {
            setEffect { ReferralsContract.Effect.ShowErrorMessage("Referral code is empty") }
        }
    }
    /**
     * Runs its steps in order on viewModelScope: it shows the expiry snackbar, finds the other
     * accounts, signs out the current one, and then switches account or navigates.
     */
    private fun logOff(error: String?) {
        if (!loggingOff.compareAndSet(false, true)) return
        viewModelScope.launch {
            val currentAuthType = authType.filterNotNull().first()
            SnackbarBridge.send(
                SnackbarBridge.SnackBarType.Error(
                currentAuthType.getPresentName() +
                            " session has expired. Please log in to your account again.\n $error"
                )
            )
            val authAvailableList = authInteractor.getAuthTypeList()
            // For example, available types [A, B] with A current leave [B], so the app switches to
            // B. With only [A] available, the list is empty and the app goes to welcome.
            val authList = authAvailableList.filter { it != currentAuthType}

            // The call is awaited, so sign-out finishes before any account switch or navigation.
            async { authInteractor.logOfFromAuth(currentAuthType) }.await()

            if(authList.isEmpty()) { navigateToMainAuth() } else {
                // The first remaining type becomes active before the main route effect is sent.
                async { authInteractor.setAuthType(authList.first()) }.await()
                navigateToMainScreen()
            }
        }
    }
    private fun navigateToMainAuth(){
        setEffect { ReferralsContract.Effect.NavToWelcome }
    }

    private fun navigateToMainScreen(){
        setEffect { ReferralsContract.Effect.Navigate(route = Screen.MainRoute.route) }
    }
}
