/*
 * Converts between server timestamp text, display text, Date and LocalDate with shared US-locale
 * formatters, and checks a date's age; LocalDate conversions use the device's default time zone.
 */
package com.raldeza.me.extensions

import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.Locale

val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)

val parserDate = SimpleDateFormat("dd/MM/yyyy", Locale.US)

val shortDate = SimpleDateFormat("MMM d", Locale.US)

val shortDateWithYear = SimpleDateFormat("MMM d yyyy", Locale.US)

val shortDayMonthYear = SimpleDateFormat("d MMM yyyy", Locale.US)

/**
 * Any parse failure, including text that doesn't match the server pattern, yields null instead of
 * throwing.
 */
fun String.parseDate(): Date? {
    return try {
        parser.parse(this)
    } catch (e: Exception) {
        null
    }
}

fun Date.toTextDate(): String = parserDate.format(this)

fun Date.toServerDate(): String = parser.format(this)

fun Date.toShortDate(): String = shortDate.format(this)

fun Date.toShortDateWithYear(): String = shortDateWithYear.format(this)

fun Date.toShortDayMonthYear(): String = shortDayMonthYear.format(this)

fun Date.toLocalDate(): LocalDate {
    val instant: Instant = Instant.ofEpochMilli(this.time)
    return instant.atZone(ZoneId.systemDefault()).toLocalDate()
}

/**
 * Maps the day to midnight at its start in the system zone.
 */
fun LocalDate.toDate(): Date {
    return Date.from(atStartOfDay(ZoneId.systemDefault()).toInstant())
}

// Returns the date only if it lies more than 13 years in the past, otherwise null.
fun Date?.validateAndGet(): Date? {
    if (this == null) return null

    val calendar = Calendar.getInstance()
    calendar.time = this
    // A date thirteen years and one day ago shifts to yesterday, which is before now, so it is
    // returned; one day short shifts to tomorrow and yields null.
    calendar.add(Calendar.YEAR, 13)

    val now = Date()
    return if (calendar.time.before(now)) this else null
}
