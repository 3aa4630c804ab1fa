// Stand-in for smarttoolfactory compose-cropper (com.smarttoolfactory.cropper.ImageCropper): shows the
// image with the crop frame (the largest centred rectangle of the chosen aspect ratio) and, each time
// crop turns true, cuts that rectangle out of the bitmap and hands it to onCropSuccess.
package com.smarttoolfactory.cropper

import android.graphics.Bitmap
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.smarttoolfactory.cropper.settings.CropProperties
import com.smarttoolfactory.cropper.settings.CropStyle
import kotlin.math.min
import kotlin.math.roundToInt

@Composable
fun ImageCropper(
    modifier: Modifier = Modifier,
    imageBitmap: ImageBitmap,
    contentDescription: String?,
    cropStyle: CropStyle,
    cropProperties: CropProperties,
    crop: Boolean,
    onCropStart: () -> Unit,
    onCropSuccess: (ImageBitmap) -> Unit,
) {
    // Only the aspect ratio of cropProperties is read here, and the crop type and outline are
    // ignored. So the frame cannot be dragged or resized as the library's CropType.Dynamic allows,
    // and the cut is always a plain rectangle whatever outline is chosen.
    val ratio = cropProperties.aspectRatio.value
    val currentOnCropStart by rememberUpdatedState(onCropStart)
    val currentOnCropSuccess by rememberUpdatedState(onCropSuccess)

    LaunchedEffect(crop, imageBitmap) {
        if (crop) {
            currentOnCropStart()
            val bitmap = imageBitmap.asAndroidBitmap()
            val frame = frameIn(Size(bitmap.width.toFloat(), bitmap.height.toFloat()), ratio)
            val width = frame.width.roundToInt().coerceIn(1, bitmap.width)
            val height = frame.height.roundToInt().coerceIn(1, bitmap.height)
            val cropped = Bitmap.createBitmap(bitmap, (bitmap.width - width) / 2, (bitmap.height - height) / 2, width, height)
            currentOnCropSuccess(cropped.asImageBitmap())
        }
    }

    Box(modifier) {
        Image(
            bitmap = imageBitmap,
            contentDescription = contentDescription,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Fit,
        )
        Canvas(Modifier.fillMaxSize()) {
            // Where ContentScale.Fit puts the image, then the frame inside it.
            val scale = min(size.width / imageBitmap.width, size.height / imageBitmap.height)
            val shown = Size(imageBitmap.width * scale, imageBitmap.height * scale)
            val image = Rect(Offset((size.width - shown.width) / 2, (size.height - shown.height) / 2), shown)
            val frame = frameIn(shown, ratio).translate(image.topLeft)
            drawRect(cropStyle.overlayColor, image.topLeft, Size(image.width, frame.top - image.top))
            drawRect(cropStyle.overlayColor, Offset(image.left, frame.bottom), Size(image.width, image.bottom - frame.bottom))
            drawRect(cropStyle.overlayColor, Offset(image.left, frame.top), Size(frame.left - image.left, frame.height))
            drawRect(cropStyle.overlayColor, Offset(frame.right, frame.top), Size(image.right - frame.right, frame.height))
            drawRect(cropStyle.frameColor, frame.topLeft, frame.size, style = Stroke(width = 2.dp.toPx()))
        }
    }
}

/** The largest rectangle of width / height [ratio] centred in [area] (all of it when ratio is not positive). */
private fun frameIn(area: Size, ratio: Float): Rect {
    if (ratio <= 0f || area.width <= 0f || area.height <= 0f) return Rect(Offset.Zero, area)
    val frame = if (area.width / area.height > ratio) Size(area.height * ratio, area.height) else Size(area.width, area.width / ratio)
    return Rect(Offset((area.width - frame.width) / 2, (area.height - frame.height) / 2), frame)
}
