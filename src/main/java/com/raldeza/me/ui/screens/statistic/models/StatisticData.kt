/*
 * Defines a named, typed group of statistic elements and a builder of hard-coded sample groups.
 * getMappingStatisticData returns two StatisticData values, typed followers and viewers. Each
 * holds four StatisticElement entries: two with no status, image or expiry, one EXPIRED and one
 * VALID, the last two with an image URL and an expiry timestamp. Statuses come from
 * StatisticElementStatus.getEnum, so the lowercase strings written here decide the enum values,
 * and every element has loading set to false.
 */
package com.raldeza.me.ui.screens.statistic.models

/**
 * name is the display title, while type is a short code such as followers or viewers;
 * statisticElements keeps the order it is given.
 */
data class StatisticData(
    val statisticElements: List<StatisticElement>,
    val name: String,
    val type: String
)

/**
 * Each call builds new lists. Keys end in distinct numbers, 1 to 4 and 6 to 9, so no key repeats
 * across the two groups even where names do. Several names contain the Unicode line separator
 * U+2028 between words, which can break the text onto a second line when it is shown. The
 * expired_at values are ISO-8601 UTC strings kept as text and never parsed here. A null status, as
 * in the first and last element of each group, is left null and is not mapped to any enum value.
 */
fun getMappingStatisticData() = listOf(
    StatisticData(
        listOf(
            StatisticElement(
                expired_at = null,
                image_url = null,
                key = "followers_key_metrics1",
                name = "Key metric (total and net followers \u2028for 365 days)",
                status = null,
                description = null,
                loading = false
            ),
            StatisticElement(
                expired_at = "2025-05-30T12:34:07.560Z",
                image_url = "https://avatars.mds.yandex.net/i?id=1bf26d5c1ec4ad8168c7d5a4fc5dcb24faffcca2-5343653-images-thumbs&n=13",
                key = "followers_age_metrics2",
                name = "Age follower insights",
                status = StatisticElementStatus.getEnum("expired"),
                description = null,
                loading = false
            ),
            StatisticElement(
                expired_at = "2025-05-30T12:34:07.560Z",
                image_url = "https://avatars.mds.yandex.net/i?id=117a5a31a13b64492bb0b02e41fd181383589a89-11539738-images-thumbs&n=13",
                key = "followers_key_metrics3",
                name = "Key metric (total and net followers \u2028for 365 days)",
                status = StatisticElementStatus.getEnum("valid"),
                description = null,
                loading = false
            ),
            StatisticElement(
                expired_at = null,
                image_url = null,
                key = "followers_location_metrics4",
                name = "Locations follower insights",
                status = null,
                description = null,
                loading = false
            )
        ),
        name = "Followers statistics",
        type = "followers"
    ),
    StatisticData(
        listOf(
            StatisticElement(
                expired_at = null,
                image_url = null,
                key = "followers_key_metrics6",
                name = "Key metric (total and net followers \u2028for 365 days)",
                status = null,
                description = null,
                loading = false
            ),
            StatisticElement(
                expired_at = "2025-05-30T12:34:07.560Z",
                image_url = "https://avatars.mds.yandex.net/i?id=1bf26d5c1ec4ad8168c7d5a4fc5dcb24faffcca2-5343653-images-thumbs&n=13",
                key = "followers_age_metrics7",
                name = "Age follower insights",
                status = StatisticElementStatus.getEnum("expired"),
                description = null,
                loading = false
            ),
            StatisticElement(
                expired_at = "2025-05-30T12:34:07.560Z",
                image_url = "https://avatars.mds.yandex.net/i?id=117a5a31a13b64492bb0b02e41fd181383589a89-11539738-images-thumbs&n=13",
                key = "followers_key_metrics8",
                name = "Key metric (total and net followers \u2028for 365 days)",
                status = StatisticElementStatus.getEnum("valid"),
                description = null,
                loading = false
            ),
            StatisticElement(
                expired_at = null,
                image_url = null,
                key = "followers_location_metrics9",
                name = "Locations follower insights",
                status = null,
                description = null,
                loading = false
            )
        ),
        name = "Viewers Statistics",
        type = "viewers"
    ),
)
