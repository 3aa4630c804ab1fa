/*
 * Contract for remote models converting themselves into a non-null domain type.
 */
package com.raldeza.me.data.model

interface RemoteDto<T : Any> {
    fun toDomain(): T
}
