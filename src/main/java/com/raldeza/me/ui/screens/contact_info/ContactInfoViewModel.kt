/*
 * Loads the user's contacts and subscriptions for a contact-info screen and turns them into email,
 * verification and subscription flags in State. It also maps switch events to repository calls, to
 * stored push settings or to one-off effects. The push flag lives in PersistentStorage: it is read
 * at construction and again in loadData, and written when the switch changes or permission is
 * granted. The subscription switches call the repository without touching State, so the switch
 * flags are set from the repository only on the next LoadData.
 */
package com.raldeza.me.ui.screens.contact_info

import android.os.Build
import androidx.lifecycle.viewModelScope
import com.raldeza.me.core.base.BaseViewModel
import com.raldeza.me.data.repository.contacts.ContactsRepository
import com.raldeza.me.data.repository.subscriptions.SubscriptionsRepository
import com.raldeza.me.domain.model.contacts.ContactType
import com.raldeza.me.domain.model.subscription.Subscription
import com.raldeza.me.domain.storage.PersistentStorage
import com.raldeza.me.extensions.onMain
import com.raldeza.me.ui.screens.contact_info.ContactInfoContract.Effect
import com.raldeza.me.ui.screens.contact_info.ContactInfoContract.Event
import com.raldeza.me.ui.screens.contact_info.ContactInfoContract.State
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import timber.log.Timber

class ContactInfoViewModel @Inject constructor(
    private val contactsRepository: ContactsRepository,
    private val subscriptionsRepository: SubscriptionsRepository,
    private val persistentStorage: PersistentStorage
) : BaseViewModel<Event, State, Effect>() {

    /**
     * Every uncaught throwable that reaches the launched coroutine is logged except
     * CancellationException, so cancelling the scope adds no error log.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable -> if (throwable !is CancellationException) Timber.e(throwable) }

    init {
        // Seeds the push switch from storage so it shows the saved value before LoadData
        // completes.
        setState { copy(pushesEnabled = persistentStorage.isPushesEnabled()) }
    }

    override fun setInitialState() = State()

    override fun handleEvents(event: Event) {
        when(event) {
            is Event.NotifySwitchChanged -> {
                // A checked switch subscribes and an unchecked one deletes the subscription; the
                // call's result is not read, and State is not changed here.
                viewModelScope.launch(Dispatchers.IO) {
                    if (event.checked)
                        subscriptionsRepository.subscribeUser(Subscription.CAMPAIGN_EMAIL)
                    else
                        subscriptionsRepository.deleteSubscription(Subscription.CAMPAIGN_EMAIL)
                }
            }

            is Event.SubscribeSwitchChanged -> {
                viewModelScope.launch(Dispatchers.IO) {
                    if (event.checked)
                        subscriptionsRepository.subscribeUser(Subscription.NEWSLETTER_EMAIL)
                    else
                        subscriptionsRepository.deleteSubscription(Subscription.NEWSLETTER_EMAIL)
                }
            }

            Event.LoadData -> loadData()

            Event.ShowEmailVerifyBottomSheet -> setEffect { Effect.ShowEmailVerifyBottomSheet }

            is Event.EmailVerified -> setEffect { Effect.ShowEmailVerifyBottomSheet }

            is Event.PushesSwitchChanged ->
                if (event.checked && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    // On Android 13 and later, turning pushes on only asks for permission; storage
                    // and State change when PushPermissionGranted arrives. Turning pushes off, or
                    // any change on older versions, is written at once.
                    setEffect { Effect.RequestPushPermission }
                else {
                    persistentStorage.setPushesEnabled(event.checked)
                    setState { copy(pushesEnabled = event.checked) }
                }

            // Completes the permission path above by storing and showing pushes as enabled.
            Event.PushPermissionGranted -> {
                persistentStorage.setPushesEnabled(true)
                setState { copy(pushesEnabled = true) }
            }
        }
    }

    private fun loadData() {
        // isLoading is cleared after the load finishes; any failure inside runCatching prints the
        // stack trace and clears the loading state.
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            runCatching {
                // Both requests start before either await, so they run concurrently; getOrThrow
                // turns a failed Result into an exception that runCatching passes to onFailure.
                val contactsJob = async { contactsRepository.getContactsSafe().getOrThrow() }
                val subscriptionsJob = async { subscriptionsRepository.getUserSubscriptions().getOrThrow() }
                // Only the first contact of type Email is used; any others are ignored.
                val email = contactsJob.await().firstOrNull { it.type == ContactType.Email }
                val subscriptions = subscriptionsJob.await()
                onMain {
                    // With no Email contact the address is empty and counts as not verified.
                    setState {
                        // Pushes show as enabled only if both the stored flag and the repository's
                        // isPushEnabled are true, so a stored true can still display false.
                        copy(
                            email = email?.value.orEmpty(),
                            isEmailVerified = email?.isVerified == true,
                            notifyAboutNewSponsored = subscriptions.any { it == Subscription.CAMPAIGN_EMAIL },
                            subscribeToNews = subscriptions.any { it == Subscription.NEWSLETTER_EMAIL },
                            pushesEnabled = persistentStorage.isPushesEnabled() && contactsRepository.isPushEnabled()
                        )
                    }
                }
            }.onSuccess { setState { copy(isLoading = false) } }
                .onFailure {
                    it.printStackTrace()
                    setState { copy(isLoading = false) }
                }
        }
    }
}
