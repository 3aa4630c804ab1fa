package com.raldeza.me.domain.storage

import java.util.concurrent.ConcurrentHashMap

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InMemoryStorage @Inject constructor() {

  companion object {

    const val PROFILE_KEY = "PROFILE_KEY"

    const val INTERESTS = "interests"

    const val COUNTRIES = "countries"
  }

  /**
   * ConcurrentHashMap rejects null keys and values, so every put takes a non-null value and an
   * absent key reads back as null or the default.
   */
  private val storage = ConcurrentHashMap<String, Any>()

  /**
   * Returns amount of stored values.
   */
  fun getSize() = storage.size

  /**
   * String [put]
   */
  fun putString(key: String, value: String) {
    storage[key] = value
  }

  /**
   * String [get]
   */
  fun getString(key: String, defaultValue: String? = null): String? {
    // The safe cast returns defaultValue when the key holds another type, e.g. after putInt("a",
    // 1), getString("a") gives defaultValue.
    return storage[key] as? String ?: defaultValue
  }

  /**
   * Int [put]
   */
  fun putInt(key: String, value: Int) {
    storage[key] = value
  }

  /**
   * Int [get]
   */
  fun getInt(key: String, defaultValue: Int = 0): Int {
    // A missing key and a stored 0 both read as 0 unless another default is passed.
    return storage[key] as? Int ?: defaultValue
  }

  /**
   * Boolean [put]
   */
  fun putBoolean(key: String, value: Boolean) {
    storage[key] = value
  }

  /**
   * Boolean [get]
   */
  fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
    return storage[key] as? Boolean ?: defaultValue
  }

  /**
   * Stores [value] by provided [key].
   */
  @Deprecated("Use 'operator fun <T : Any> set(key: String, value: T)' instead")
  fun <T : Any> put(key: String, value: T) {
    storage[key] = value
  }

  /**
   * Returns stored value by provided [key].
   */
  fun <T> getValue(key: String): T = requireNotNull(get<T>(key))

  /**
   * Returns stored value by provided [key] or [defaultValue] if not exists.
   */
  fun <T> get(key: String, defaultValue: T? = null): T? = (storage[key] as T?) ?: defaultValue

  /**
   * Provides access to values by key: [InMemoryStorage[key]].
   */
  operator fun <T : Any> set(key: String, value: T) {
    storage[key] = value
  }

  /**
   * Removes stored value by provided [key].
   */
  fun remove(key: String) {
    storage.remove(key)
  }

  /**
   * Returns true if value specified by [key] exists.
   */
  fun contains(key: String): Boolean {
    return storage.containsKey(key)
  }

  /**
   * Clear the data stored during user session
   */
  fun clearUserData() {
    // Removes every key, including PROFILE_KEY, INTERESTS and COUNTRIES.
    storage.clear()
  }
}
