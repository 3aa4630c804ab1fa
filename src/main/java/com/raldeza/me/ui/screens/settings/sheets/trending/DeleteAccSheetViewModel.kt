/*
 * Lets the account-deletion sheet delete the account by forwarding the call to an injected
 * interactor, with no state of its own.
 */
package com.raldeza.me.ui.screens.settings.sheets.trending

import androidx.lifecycle.ViewModel
import com.raldeza.me.data.interactor.auth.DeleteAccInteractor
import javax.inject.Inject

class DeleteAccSheetViewModel @Inject constructor(
    private val deleteAccInteractor: DeleteAccInteractor
) : ViewModel() {
    /**
     * Suspends, so the caller must run it in a coroutine and check the returned Result for
     * failure.
     */
    internal suspend fun deleteAccount(): Result<Unit> = deleteAccInteractor.deleteAccount()
}
