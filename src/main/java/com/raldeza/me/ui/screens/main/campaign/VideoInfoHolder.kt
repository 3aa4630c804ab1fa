/*
 * An immutable record pairing a video's numeric id and name with its Uri.
 */
package com.raldeza.me.ui.screens.main.campaign

import android.net.Uri

data class VideoInfoHolder(val id: Long, val name: String, val uri: Uri)
