// Stand-in for smarttoolfactory compose-cropper (com.smarttoolfactory.cropper.settings): what and how
// ImageCropper crops, and how it draws its frame.
package com.smarttoolfactory.cropper.settings

import androidx.compose.ui.graphics.Color
import com.smarttoolfactory.cropper.model.AspectRatio
import com.smarttoolfactory.cropper.model.OutlineType
import com.smarttoolfactory.cropper.model.RectCropShape

/** How the frame may be changed; this stand-in keeps it still and centred. */
enum class CropType { Dynamic }

class CropOutlineProperty(val outlineType: OutlineType, val cropOutline: RectCropShape)

class CropProperties internal constructor(
    val cropType: CropType,
    val cropOutlineProperty: CropOutlineProperty,
    val aspectRatio: AspectRatio,
)

class CropStyle internal constructor(
    val overlayColor: Color,
    val frameColor: Color,
)

object CropDefaults {
    fun properties(
        cropType: CropType = CropType.Dynamic,
        cropOutlineProperty: CropOutlineProperty = CropOutlineProperty(OutlineType.Rect, RectCropShape(0, "Rect")),
        aspectRatio: AspectRatio = AspectRatio(1f),
    ): CropProperties = CropProperties(cropType, cropOutlineProperty, aspectRatio)

    fun style(): CropStyle = CropStyle(overlayColor = Color.Black.copy(alpha = 0.5f), frameColor = Color.White)
}
