package com.raldeza.me.ui.screens.settings.sheets.announcement

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.raldeza.me.ui.theme.SoundMeTheme

/**
 * Dialog fragment that shows an announcement as a Material bottom sheet. The onDismiss callback is
 * held in the constructor, not in the arguments bundle; a sheet the framework re-creates gets one
 * that does nothing.
 */
class AnnouncementBottomSheet(
    private val onDismiss: () -> Unit = {}
) : DialogFragment() {

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_SUBTITLE = "subtitle"
        private const val ARG_IMAGE = "image"
        private const val ARG_ACTION_BUTTON_TEXT = "actionButtonText"
        private const val ARG_SECONDARY_BUTTON_TEXT = "secondaryButtonText"

        /**
         * Stores every text and the image link in the fragment arguments under the ARG_ keys, so
         * they sit in the bundle the framework saves with the fragment.
         */
        fun newInstance(
            title: String,
            subtitle: String,
            imageLink: String,
            actionButtonText: String,
            secondaryButtonText: String,
            onDismiss: () -> Unit
        ): AnnouncementBottomSheet {
            val args = Bundle().apply {
                putString(ARG_TITLE, title)
                putString(ARG_SUBTITLE, subtitle)
                putString(ARG_IMAGE, imageLink)
                putString(ARG_ACTION_BUTTON_TEXT, actionButtonText)
                putString(ARG_SECONDARY_BUTTON_TEXT, secondaryButtonText)
            }
            return AnnouncementBottomSheet(onDismiss).apply {
                arguments = args
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Passing the fragment's theme lets a style set on this fragment apply to the sheet
        // dialog.
        val dialog = BottomSheetDialog(requireContext(), theme)

        val composeView = ComposeView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setContent {
                SoundMeTheme {
                    AnnouncementSheet(
                        title = requireArguments().getString(ARG_TITLE).orEmpty(),
                        subtitle = requireArguments().getString(ARG_SUBTITLE).orEmpty(),
                        image = requireArguments().getString(ARG_IMAGE).orEmpty(),
                        buttonLink = "",
                        actionButtonText = requireArguments().getString(ARG_ACTION_BUTTON_TEXT).orEmpty(),
                        secondaryButtonText = requireArguments().getString(ARG_SECONDARY_BUTTON_TEXT).orEmpty()
                    )
                }
            }
        }
        dialog.setContentView(composeView)

        return dialog
    }

    // DialogFragment sets itself as the dialog's dismiss listener, so the callback runs here.
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss()
    }
}
