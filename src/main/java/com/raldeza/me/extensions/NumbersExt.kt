/*
 * Formats counts with a K to E suffix and amounts as dollar strings; both toKK overloads convert
 * to Double and share numberCountWithSuffix.
 */
package com.raldeza.me.extensions

import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.ln
import kotlin.math.pow

fun Int.toKK() = numberCountWithSuffix(this.toDouble())

fun Long.toKK() = numberCountWithSuffix(this.toDouble())

/**
 * Uses the default locale for the decimal separator; 3.5 gives $3.50.
 */
fun Double.toUSD() = "$%.2f".format(this)

fun Long.toUSD() = "$%.2f".format(this.toDouble())

private fun numberCountWithSuffix(num: Double): String {
    val df = DecimalFormat("###.#")
    df.roundingMode = RoundingMode.DOWN
    return if (num < 1000) df.format(num) else {
        // The exponent counts thousands groups: 2,345,678 gives exp 2, a scaled value truncated to
        // 2.3, and suffix M.
        val exp = (ln(num) / ln(1000.0)).toInt()
        "${df.format(num / 1000.0.pow(exp.toDouble()))}${"KMGTPE"[exp - 1]}"
    }
}
