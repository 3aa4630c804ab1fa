/*
 * Serializable payload for an app update prompt: the build number, whether the update is forced or
 * optional, the texts to show, and the package name.
 */
package com.raldeza.me.data.repository.remoteconfig

import kotlinx.serialization.Serializable

@Serializable
data class ForceAppUpdateData(
    val build: Int,
    val mode: Mode,
    val title: String,
    val subtitle: String,
    val packageName: String
) {

    enum class Mode {
        FORCE,
        OPTIONAL
    }

}
