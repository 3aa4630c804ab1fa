/*
 * Drives a two-step delete-account flow. The first NavigateNext moves from the TikTok reasons to
 * the Sound reasons, and the second asks DeleteAccInteractor to delete the account. A successful
 * result emits NavEffect, and a failed one posts an error through SnackbarBridge. Radio selections
 * only update selectedItem, which is never passed to the interactor.
 */
package com.raldeza.me.ui.screens.settings.deleteaccount.reasons

import androidx.lifecycle.viewModelScope

import com.raldeza.me.core.base.BaseViewModel
import com.raldeza.me.data.interactor.auth.DeleteAccInteractor
import com.raldeza.me.ui.snackbar.SnackbarBridge

import javax.inject.Inject

import kotlinx.coroutines.launch

class DeleteAccReasonViewModel @Inject constructor(
    private val deleteAccInteractor: DeleteAccInteractor
): BaseViewModel<DeleteAccReasonContract.Event, DeleteAccReasonContract.State, DeleteAccReasonContract.Effect>() {

    override fun setInitialState(): DeleteAccReasonContract.State {
        return DeleteAccReasonContract.State()
    }

    override fun handleEvents(event: DeleteAccReasonContract.Event) {
        when(event) {
            is DeleteAccReasonContract.Event.NavigateNext -> {
                // The current page decides the step: the TikTok page advances to the next page,
                // and any other page, which here means Sound, triggers deletion.
                if ((viewState.value).reason is DeleteAccReasonContract.DeleteReason.TikTok) {
                    setState {
                        // selectedItem is reset to 1 so the Sound page opens on its first option
                        // instead of keeping the TikTok choice.
                        copy(
                            reason = DeleteAccReasonContract.DeleteReason.Sound,
                            selectedItem = 1
                        )
                    }
                } else {
                    //удаление аккаунта
                    viewModelScope.launch{
                        // The call runs in viewModelScope, so it is cancelled if the view model is
                        // cleared before the result arrives.
                        val result = deleteAccInteractor.deleteAccount()
                        if (result.isSuccess) {
                            setEffect {
                                DeleteAccReasonContract.Effect.NavEffect
                            }
                        } else {
                            //обрабатываем ошибку
                            SnackbarBridge.send(SnackbarBridge.SnackBarType.Error("Something was wrong. Please contact support"))
                        }

                    }

                }
            }
            is DeleteAccReasonContract.Event.OnCheckedRadioButton -> {
                // The id is stored exactly as received and is not checked against the option ids
                // of the current page.
                setState { copy(
                    selectedItem = event.id
                    ) }
            }
        }
    }
}
