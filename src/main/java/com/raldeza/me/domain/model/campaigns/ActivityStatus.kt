/*
 * Lists the four activity states, each paired with a lowercase string value.
 */
package com.raldeza.me.domain.model.campaigns

enum class ActivityStatus(val value: String) {
    INBOX("inbox"),
    ACCEPTED("accepted"),
    ACTIVE("active"),
    COMPLETED("completed");
}
