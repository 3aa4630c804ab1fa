/*
 * Models boost state as three singletons, each carrying a display label.
 */
package com.raldeza.me.domain.model.campaigns

sealed class BoostStatus(val text: String) {

    object Received : BoostStatus("Boosted")
    object Requested : BoostStatus("Boost")
    object None : BoostStatus("")

    companion object {
        /**
         * Matching is exact and case-sensitive; any id other than "received" or "requested" yields
         * None, whose label is empty.
         */
        fun fromId(id: String): BoostStatus {
            return when (id) {
                "received" -> Received
                "requested" -> Requested
                "none" -> None
                else -> None
            }
        }
    }

}
