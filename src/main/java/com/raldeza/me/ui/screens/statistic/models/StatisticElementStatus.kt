/*
 * Three statistic states, with two parsers that read different sets of status codes.
 */
package com.raldeza.me.ui.screens.statistic.models

enum class StatisticElementStatus {
    EXPIRED,
    VALID,
    PROBLEMS;

    companion object {
        /**
         * Matching is case-sensitive, so any other string, including "EXPIRED", yields PROBLEMS.
         */
        fun getEnum(status: String): StatisticElementStatus {
            return if (status == "expired") EXPIRED
            else if (status == "valid") VALID
            else PROBLEMS
        }

        /**
         * NO_ANALYTICS maps to EXPIRED and ALL_GOOD to VALID; any other value yields PROBLEMS.
         */
        fun getBalanceScreenStatistic(status: String): StatisticElementStatus {
            return if (status == "NO_ANALYTICS") EXPIRED
            else if (status == "ALL_GOOD") VALID
            else PROBLEMS
        }
    }
}
