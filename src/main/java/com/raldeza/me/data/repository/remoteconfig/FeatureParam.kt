/*
 * Contract for a string-valued parameter: a lookup id, a display title, and an optional default
 * value.
 */
package com.raldeza.me.data.repository.remoteconfig

interface FeatureParam {
    val id: String
    val title: String
    val defaultValue: String?
}
