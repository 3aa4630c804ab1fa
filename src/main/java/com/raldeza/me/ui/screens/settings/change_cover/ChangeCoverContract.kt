/*
 * Declares the view contract for changing a cover image: a State holding loading, crop and dialog
 * flags plus the current image string, and the Events the screen sends for picking, cropping or
 * deleting.
 */
package com.raldeza.me.ui.screens.settings.change_cover

import android.net.Uri
import androidx.compose.ui.graphics.ImageBitmap
import com.raldeza.me.core.base.SideEffect
import com.raldeza.me.core.base.ViewEvent
import com.raldeza.me.core.base.ViewState

class ChangeCoverContract {
    data class State(
        val initialLoading: Boolean = true,
        val coverImage: String? = null,
        val showCrop: Boolean = false,
        val showProgressDialog: Boolean = false,
        val showDeleteDialog: Boolean = false,
    ) : ViewState{
        /**
         * True only for a non-null string with some non-whitespace character, so null, "" and "  "
         * all count as no image.
         */
        fun hasImage() = coverImage.isNullOrBlank().not()
    }

    sealed interface Event : ViewEvent{
        data class ImageSelected(val image: Uri) : Event
        object CloseCrop : Event
        class ImageCropped(val croppedImage: ImageBitmap): Event
        object ShowDeleteDialog : Event
        object CloseDeleteDialog : Event
        object DeleteCover : Event
    }

    sealed interface Effect: SideEffect
}
