/*
 * Lists contact kinds; typeName lowercases the constant, so Phone gives "phone".
 */
package com.raldeza.me.domain.model.contacts

enum class ContactType {
    Phone,
    Email,
    ;

    fun typeName(): String = name.lowercase()
}
