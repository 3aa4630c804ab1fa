/*
 * Reified helpers over an enum's constants: cyclic stepping by ordinal, name lookup and listing,
 * and predicate searches that scan constants in declaration order and can fall back to a default.
 */
package com.raldeza.me.extensions

import java.util.EnumSet

/**
 * Wraps forward: for ordinal 2 in a three-constant enum, (2+1) % 3 = 0 picks the first constant.
 */
inline fun <reified T : Enum<T>> T.nextCyclical(): T = T::class.java.enumConstants?.let { enumConstants ->
    enumConstants[(ordinal.plus(1)) % enumConstants.size]
}!!

/**
 * Wraps backward: ordinal 2 gives 2-1 = 1, while ordinal 0 fails the takeIf, falls to size 3, and
 * 3-1 = 2 picks the last constant.
 */
inline fun <reified T : Enum<T>> T.previousCyclical(): T = T::class.java.enumConstants?.let { enumConstants ->
    enumConstants[(ordinal.minus(1).takeIf { it >= 0 }?.let { ordinal } ?: enumConstants.size) - 1]
}!!

inline fun <reified T : Enum<T>> enumValuesFromNames(names: List<String>): List<T> {
    val enumValues = T::class.java.enumConstants!!
    // Keeps the order and duplicates of names, and throws if any name matches no constant.
    val selectedItems = names.map { name -> enumValues.find { it.name == name }!! }
    return selectedItems
}

inline fun <reified T : Enum<T>> enumValuesNames(): List<String> {
    val enumValues = T::class.java.enumConstants!!
    return List(enumValues.size) { i -> enumValues[i].name }
}

inline fun <reified T : Enum<T>> T.isLastValue(): Boolean {
    return T::class.java.enumConstants!!.lastIndex == ordinal
}

inline fun <reified T : Enum<T>> find(predicate: (T) -> Boolean): T? =
    EnumSet.allOf(T::class.java).find(predicate)

inline fun <reified T : Enum<T>> findEnumBy(
    predicate: (T) -> Boolean
): T? = EnumSet.allOf(T::class.java).find(predicate)

fun <T : Enum<T>> EnumSet<T>.defFallback(enumCls: Class<T>): T =
    firstOrNull() ?: error("In the enum ${enumCls.simpleName} there should be at least one enumeration")

inline fun <reified T : Enum<T>> EnumSet<T>.defFallback(): T = defFallback(T::class.java)

/**
 * EnumSet iterates in ordinal order, so the first matching constant wins; the default fallback
 * takes the first constant and errors on an empty enum.
 */
inline fun <reified T : Enum<T>> requireEnumBy(
    fallback: (EnumSet<T>) -> T = EnumSet<T>::defFallback,
    predicate: (T) -> Boolean
) = EnumSet.allOf(T::class.java).run { find(predicate) ?: fallback(this) }

fun <T : Enum<T>> requireEnumBy(
    enumCls: Class<T>,
    fallback: (EnumSet<T>) -> T = { it.defFallback(enumCls) },
    predicate: (T) -> Boolean
) = EnumSet.allOf(enumCls).run { find(predicate) ?: fallback(this) }
