/*
 * Lets the user pick, crop, view and delete a cover image on a settings screen. ChangeCoverRoute
 * gets a Hilt view model and passes its event handler, effect flow and current state to
 * ChangeCoverScreen. The screen sends ImageSelected, ImageCropped, CloseCrop and DeleteCover
 * events upward and draws whatever mode the state selects. A picked image is decoded into a bitmap
 * held in local state, and the crop view reads that bitmap, so a picture must be selected and
 * decoded before the state turns on crop mode. Cropping starts when Save sets a local flag, and
 * the cropper's success callback resets the flags and passes the cropped bitmap to the view model.
 */
package com.raldeza.me.ui.screens.settings.change_cover

import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.graphics.ImageDecoder
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.smarttoolfactory.cropper.ImageCropper
import com.smarttoolfactory.cropper.model.AspectRatio
import com.smarttoolfactory.cropper.model.OutlineType
import com.smarttoolfactory.cropper.model.RectCropShape
import com.smarttoolfactory.cropper.settings.CropDefaults
import com.smarttoolfactory.cropper.settings.CropOutlineProperty
import com.smarttoolfactory.cropper.settings.CropType
import com.raldeza.me.R
import com.raldeza.me.core.base.HandleSideEffects
import com.raldeza.me.ui.components.MainBackground
import com.raldeza.me.ui.components.SoundMeToolbar
import com.raldeza.me.ui.components.Space
import com.raldeza.me.ui.components.EmptyToolbar
import com.raldeza.me.ui.components.TopHeader
import com.raldeza.me.ui.components.button.MainButton
import com.raldeza.me.ui.components.dialog.ProgressDialog
import com.raldeza.me.ui.components.progress.CircleProgress
import com.raldeza.me.ui.theme.extColors
import com.raldeza.me.ui.theme.SoundMeTheme
import com.vanpra.composematerialdialogs.MaterialDialog
import com.vanpra.composematerialdialogs.rememberMaterialDialogState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Connects the screen to its view model, passing the value of viewState as read at each
 * composition together with the effect flow and a reference to handleEvents.
 */
@Composable
fun ChangeCoverRoute(navController: NavController) {
    val viewModel = hiltViewModel<ChangeCoverViewModel>()

    ChangeCoverScreen(
        navController = navController,
        handleEvent = viewModel::handleEvents,
        effectFlow = viewModel.effect,
        state = viewModel.viewState.value
    )
}


/**
 * Picks one of three modes in order: the crop view when state.showCrop is true, else a spinner
 * while state.initialLoading is true, else the cover page. Picker and cropper data stay in local
 * state, and every change meant to last goes through handleEvent.
 */
@Composable
fun ChangeCoverScreen(
    navController: NavController,
    handleEvent: (event: ChangeCoverContract.Event) -> Unit,
    effectFlow: Flow<ChangeCoverContract.Effect>,
    state: ChangeCoverContract.State
) {
    val context = LocalContext.current
    // rememberSaveable keeps the chosen URI across configuration changes, since Uri can be saved
    // as a Parcelable.
    val selectedImageUri = rememberSaveable { mutableStateOf<Uri?>(null) }
    // Created once and kept for the life of the composition. The crop outline is a rectangle with
    // a dynamic crop type, and the ratio 1130 / 420 ≈ 2.69 matches the size the screen text
    // recommends.
    val cropProperties by remember {
        mutableStateOf(
            CropDefaults.properties(
                cropType = CropType.Dynamic,
                cropOutlineProperty = CropOutlineProperty(
                    OutlineType.Rect,
                    RectCropShape(0, "Rect")
                ),
                // 1130x420 cover ratio
                aspectRatio = AspectRatio(2.6904762f),
            )
        )
    }

    val cropStyle by remember {
        mutableStateOf(
            CropDefaults.style()
        )
    }

    // Unlike selectedImageUri, this uses plain remember, so after activity recreation the bitmap
    // is decoded again from the saved URI.
    val selectedImageBitmap = remember {
        // This initializer runs only when the remember block is first entered. On first entry the
        // URI is still null, so the bitmap starts as null.
        mutableStateOf<ImageBitmap?>(selectedImageUri.value?.let {
            // ImageDecoder exists from API 28 on, and older devices fall back to
            // MediaStore.Images.Media.getBitmap.
            if (Build.VERSION.SDK_INT >= 28) {
                ImageDecoder.decodeBitmap(ImageDecoder.createSource(context.contentResolver, it))
            } else {
                MediaStore.Images.Media.getBitmap(context.contentResolver, it)
            }
        }?.asImageBitmap())
    }

    // Holds the latest result delivered by onCropSuccess.
    val croppedImage: MutableState<ImageBitmap?> = remember { mutableStateOf(null) }

    // Passed as the cropper's crop flag. Save sets it to true to start a crop, and onCropSuccess
    // sets it back to false so the next Save can trigger another crop.
    val shouldCrop = remember { mutableStateOf(false) }
    // True from onCropStart until onCropSuccess.
    val isCropping = remember { mutableStateOf(false) }

    // PickVisualMedia gives null when the user cancels. The URI is then stored as null, while the
    // bitmap and the view model are left as they were.
    val singlePhotoPickerLauncher = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        selectedImageUri.value = uri
        uri?.let {
            val bitmap = if (Build.VERSION.SDK_INT >= 28) {
                ImageDecoder.decodeBitmap(ImageDecoder.createSource(context.contentResolver, it))
            } else {
                MediaStore.Images.Media.getBitmap(context.contentResolver, it)
            }

            // The bitmap is stored before ImageSelected is sent, so it is already in place if the
            // resulting state opens the crop view.
            selectedImageBitmap.value = bitmap.asImageBitmap()
            handleEvent(ChangeCoverContract.Event.ImageSelected(it))
        }
    }

    // Controls the delete confirmation dialog, which is opened by clicking the delete text.
    val dialogState = rememberMaterialDialogState()

    HandleSideEffects(effectFlow, block = { effect ->
    })

    MainBackground(
        modifier = Modifier.systemBarsPadding(),
    ) {
        // Drawn from state before the mode branches, so the progress dialog can appear over any of
        // the three modes.
        ProgressDialog(state.showProgressDialog)

        MainBackground {
            // The positive button sends DeleteCover, and the negative button only closes the
            // dialog.
            MaterialDialog(
                dialogState = dialogState,
                backgroundColor = MaterialTheme.extColors.white,
                buttons = {
                    positiveButton(
                        text = "Delete",
                        textStyle = MaterialTheme.typography.body2,
                        onClick = { handleEvent(ChangeCoverContract.Event.DeleteCover) },
                    )
                    negativeButton(text = "Cancel", textStyle = MaterialTheme.typography.body2)
                }
            ) {

            }
        }

        if (state.showCrop) {
            Column(modifier = Modifier.fillMaxSize()) {
                SoundMeToolbar(text = "Crop Image", onBackPressed = {
                    handleEvent(ChangeCoverContract.Event.CloseCrop)
                })

                // The bitmap is asserted non-null here, so state.showCrop may only become true
                // after a picked image has been decoded in this composition.
                ImageCropper(
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    imageBitmap = selectedImageBitmap.value!!,
                    contentDescription = "Image Cropper",
                    cropStyle = cropStyle,
                    cropProperties = cropProperties,
                    crop = shouldCrop.value,

                    onCropStart = {
                        isCropping.value = true
                    },
                    onCropSuccess = {
                        croppedImage.value = it
                        isCropping.value = false
                        shouldCrop.value = false
                        handleEvent(ChangeCoverContract.Event.ImageCropped(it))
                    }
                )

                Space(height = 16.dp)
                MainButton(
                    text = "Save",
                    modifier = Modifier
                        .padding(start = 20.dp, end = 20.dp)
                        .fillMaxWidth(),
                    onClick = {
                        isCropping.value = false
                        shouldCrop.value = true
                    },
                )
            }
        } else if (state.initialLoading) {
            CircleProgress()
        } else {
            Column(modifier = Modifier.fillMaxSize()) {
                // The back action pops the navigation back stack directly instead of sending an
                // event.
                EmptyToolbar {
                    navController.popBackStack()
                }
                TopHeader(text = "Cover Image", R.drawable.img_cover_large)

                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    modifier = Modifier
                        .padding(start = 20.dp, end = 20.dp),
                    text = "Upload cover image 1130x420 (recommend)",
                    style = MaterialTheme.typography.body2
                )

                Spacer(modifier = Modifier.height(24.dp))

                // state.hasImage() chooses between the select button and the preview with its
                // delete option.
                if (!state.hasImage()) {
                    MainButton(
                        text = "Select Image",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 20.dp, end = 20.dp),
                        onClick = {
                            singlePhotoPickerLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                        },
                        icon = painterResource(R.drawable.ic_camera)
                    )
                } else {
                    val context = LocalContext.current
                    // Coil loads state.coverImage with a crossfade, and CircleProgress is shown
                    // while it loads.
                    val imageRequest = ImageRequest.Builder(context)
                        .data(state.coverImage)
                        .crossfade(true)
                        .build()

                    SubcomposeAsyncImage(
                        model = imageRequest,
                        contentDescription = "",
                        contentScale = ContentScale.Fit,
                        loading = {
                            CircleProgress()
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 20.dp, end = 20.dp)
                            .heightIn(max = 180.dp)
                            .clip(RoundedCornerShape(4.dp)),
                    )

                    Space(height = 32.dp)

                    Text(
                        text = "Delete this image",
                        textAlign = TextAlign.Center,
                        color = MaterialTheme.extColors.error,
                        style = MaterialTheme.typography.subtitle2,
                        modifier = Modifier
                            .padding(start = 20.dp, end = 20.dp)
                            .fillMaxWidth()
                            .clickable {
                                // Only opens the confirmation dialog; the cover is deleted only
                                // when the user presses Delete there.
                                dialogState.show()
                            }
                    )
                }
            }
        }
    }
}

/**
 * Renders the default State with a no-op event handler and an empty effect flow, which gives the
 * cover page with the select button unless the defaults say otherwise.
 */
@Preview
@Composable
fun ChangeCoverScreenPreview() {
    SoundMeTheme {
        ChangeCoverScreen(rememberNavController(), {}, flow { }, ChangeCoverContract.State())
    }
}
