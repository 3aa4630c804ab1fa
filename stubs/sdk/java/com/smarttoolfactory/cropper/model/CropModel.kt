// Stand-in for smarttoolfactory compose-cropper (com.smarttoolfactory.cropper.model): the crop frame's
// aspect ratio (width / height) and its outline.
package com.smarttoolfactory.cropper.model

class AspectRatio(val value: Float)

enum class OutlineType { Rect }

class RectCropShape(val id: Int, val title: String)
