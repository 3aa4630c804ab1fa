/*
 * Two genders, each carrying an integer code: MALE is 1, FEMALE 2.
 */
package com.raldeza.me.domain.model.user

enum class Gender(val value: Int) {
    MALE(1),
    FEMALE(2)
}
