/*
 * Fills a lazy list with one row per accepted item, acting as the LazyListScope builder lambda
 * itself. Each row is drawn by AcceptedItemContent, which gets the same state, event handler,
 * keyboard controller, media picker and the shared mutable campaign id for video upload.
 */
package com.raldeza.me.ui.screens.main.campaign

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController

class AcceptedItemsContent(
    private val state: CampaignsContract.State,
    private val handleEvents: (CampaignsContract.Event) -> Unit,
    private val keyboardController: SoftwareKeyboardController,
    private val pickMedia: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    private val campaignIdForVideoUpload: MutableState<Long>
) : LazyListScope.() -> Unit {
    override fun invoke(listScope: LazyListScope) {
        val items = state.acceptedList
        // With key null, rows are keyed by position, so reordering acceptedList rebinds row state
        // by index. NullItemType makes the content type null for every index.
        listScope.items(
            count = items.size,
            key = null,
            contentType = ItemContentTypeOf(NullItemType, items),
            itemContent = AcceptedItemContent(
                items = items,
                state = state,
                handleEvents = handleEvents,
                keyboardController = keyboardController,
                pickMedia = pickMedia,
                campaignIdForVideoUpload = campaignIdForVideoUpload
            )
        )
    }
}
