/*
 * Enum of string-valued parameters implementing FeatureParam; any entry that omits defaultValue,
 * ForceUpdate included, gets null as its default.
 */
package com.raldeza.me.data.repository.remoteconfig

enum class FeatureParams(
    override val id: String,
    override val title: String,
    override val defaultValue: String? = null,
): FeatureParam {

    ForceUpdate(
        id = "APP_FORCE_UPDATE",
        title = "Показ принудительного обновления",
    )
}
