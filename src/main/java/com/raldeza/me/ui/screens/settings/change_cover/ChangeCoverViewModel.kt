/*
 * Drives the cover-image settings screen by loading the current cover when created, then turning
 * screen events into state changes for the crop view, the delete dialog and the progress dialog.
 * Uploads and deletions run in viewModelScope coroutines on IO through the repository, and their
 * results are written back with setState on the main thread. Failures never change coverImage;
 * they clear the progress flag and send an error snackbar through SnackbarBridge. Handlers do not
 * check the current state, so events are accepted in any order.
 */
package com.raldeza.me.ui.screens.settings.change_cover

import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.lifecycle.viewModelScope
import com.raldeza.me.core.base.BaseViewModel
import com.raldeza.me.core.network.exception.NetworkException
import com.raldeza.me.data.repository.cover.CoverRepository
import com.raldeza.me.extensions.onIO
import com.raldeza.me.extensions.onMain
import com.raldeza.me.ui.snackbar.SnackbarBridge
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChangeCoverViewModel @Inject constructor(
    private val coverRepository: CoverRepository,
) : BaseViewModel<ChangeCoverContract.Event, ChangeCoverContract.State, ChangeCoverContract.Effect>() {
    /**
     * Loads the current cover once per ViewModel instance; initialLoading is cleared only on
     * success or a 404.
     */
    init {
        viewModelScope.launch { // getCoverImage goes to IO itself; the state is set on the main thread
            coverRepository.getCoverImage()
                .onSuccess { uiModel ->
                    setState {
                        copy(
                            initialLoading = false,
                            coverImage = uiModel.url,
                        )
                    }
                }
                .onFailure { error ->
                    when (error) {
                        is NetworkException.NoInternet -> {
                            SnackbarBridge.send(SnackbarBridge.SnackBarType.Error("Check you internet connection"))
                        }
                        is NetworkException.ServerException -> {
                            // No cover uploaded yet
                            if (error.code == 404) {
                                setState {
                                    copy(
                                        initialLoading = false,
                                    )
                                }
                            } else {
                                SnackbarBridge.send(SnackbarBridge.SnackBarType.Error("Unknown server error"))
                            }
                        }
                        is NetworkException -> {
                            // Kotlin tests the branches in order, so this catches only
                            // NetworkException failures the two branches above did not match;
                            // moving it higher would hide them.
                            SnackbarBridge.send(SnackbarBridge.SnackBarType.Error("Unknown server error"))
                        }
                        else -> {
                            // Any failure that is not a NetworkException ends up here.
                            SnackbarBridge.send(SnackbarBridge.SnackBarType.Error("An unknown error occurred"))
                        }
                    }
                }
        }
    }

    /**
     * The base class starts from this value, so every field begins with the defaults of State.
     */
    override fun setInitialState(): ChangeCoverContract.State {
        return ChangeCoverContract.State()
    }

    override fun handleEvents(event: ChangeCoverContract.Event) {
        when (event) {
            is ChangeCoverContract.Event.ImageSelected -> {
                // Only opens the cropper; nothing from the event is stored in state.
                setState { copy(showCrop = true) }
            }

            is ChangeCoverContract.Event.ImageCropped -> {
                // Set before the coroutine starts, so the cropper closes and the progress dialog
                // shows at once rather than after the upload.
                setState { copy(showCrop = false, showProgressDialog = true) }
                viewModelScope.launch(Dispatchers.IO) {
                    val croppedImage = event.croppedImage
                    // Converts the Compose ImageBitmap into an android.graphics.Bitmap, the type
                    // passed to uploadCoverImage.
                    val bitmap = croppedImage.asAndroidBitmap()
                    coverRepository.uploadCoverImage(bitmap)
                        .onSuccess {
                            // The coroutine runs on Dispatchers.IO, so results go back through
                            // onMain before touching state.
                            onMain {
                                // Replaces the shown cover with the URL the upload returned and
                                // hides the progress dialog together.
                                setState {
                                    copy(
                                        coverImage = it.url,
                                        showProgressDialog = false
                                    )
                                }
                            }
                        }
                        .onFailure {
                            onMain {
                                // The progress dialog must be cleared here too, or it would stay
                                // up after a failed upload; the old coverImage is left as it was.
                                setState { copy(showProgressDialog = false) }
                                SnackbarBridge.send(
                                    SnackbarBridge.SnackBarType.Error("An error occurred while uploading the image")
                                )
                            }
                        }
                }
            }

            ChangeCoverContract.Event.CloseCrop -> {
                setState { copy(showCrop = false) }
            }
            ChangeCoverContract.Event.DeleteCover -> {
                setState { copy(showProgressDialog = true) }
                // Unlike the upload, this launches on viewModelScope's default dispatcher and
                // moves only the repository call to IO with onIO.
                viewModelScope.launch {
                    onIO {
                        coverRepository.deleteCover()
                            .onSuccess {
                                onMain {
                                    setState {
                                        // A null coverImage makes the screen show no cover, the
                                        // same state as a 404 on first load.
                                        copy(
                                            coverImage = null,
                                            showProgressDialog = false,
                                            showDeleteDialog = false
                                        )
                                    }
                                }
                            }
                            .onFailure {
                                onMain {
                                    // The delete dialog closes on failure as well as success, so
                                    // the user must reopen it to retry.
                                    setState { copy(showProgressDialog = false, showDeleteDialog = false) }
                                    SnackbarBridge.send(
                                        SnackbarBridge.SnackBarType.Error("An error occurred while deleting the image")
                                    )
                                }
                            }
                    }
                }
            }

            ChangeCoverContract.Event.CloseDeleteDialog -> {
                setState { copy(showDeleteDialog = false) }
            }

            ChangeCoverContract.Event.ShowDeleteDialog -> {
                setState { copy(showDeleteDialog = true) }
            }
        }
    }
}
