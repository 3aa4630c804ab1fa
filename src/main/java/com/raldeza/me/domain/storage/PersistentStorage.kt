/*
 * Keeps settings and session data in SharedPreferences, and every write calls commit, which blocks
 * until the change is saved. The generic put and get turn any value into a JSON string with the
 * injected Json and read it back. get returns null when the key is absent. Typed helpers keep the
 * user id, token, country, server stand, push flag and code verifier under fixed keys. Auth states
 * are stored as a set of AuthType names, so saving or clearing one first reads the current set.
 * clear removes every key in the preferences file, including those written through put.
 */
package com.raldeza.me.domain.storage

import android.content.SharedPreferences

import com.raldeza.me.core.network.ServerStand
import com.raldeza.me.domain.model.auth.AuthType

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Singleton
class PersistentStorage @Inject constructor(
  val preferences: SharedPreferences,
  val json: Json,
) {

  companion object {

    const val TT_DATA = "tt_data"

    const val TIKTOK_USER = "tt_user"

    private const val AUTH_TOKEN = "auth_token"

    private const val SERVER_STAND = "server_stand"

    const val USER_COUNTRY = "user_country"

    private const val USER_ID = "user_id"

    const val USER = "user"

    const val PUSHES_ENABLED = "push_enabled"

    private const val AUTH_STATES = "auth_states"

    private const val TT_CODE_VER = "tt_code_ver"

  }

  /**
   * Inline and reified so that encodeToString can find the serializer for T at the call site.
   */
  inline fun <reified T> put(key: String, value: T) {
    val jsonData: String = json.encodeToString(value)
    preferences.edit().putString(key, jsonData).commit()
  }

  /**
   * Decoding throws if the stored string is not valid JSON for T, so reading a key with a type
   * other than the one it was written with fails.
   */
  inline fun <reified T> get(key: String): T? {
    val jsonString = preferences.getString(key, null)
    return jsonString?.let { json.decodeFromString<T>(jsonString) }
  }

  fun saveUserId(userId: Long) {
    preferences.edit().putLong(USER_ID, userId).commit()
  }

  fun getUserId(): Long {
    // A result of -1 means no id has been saved.
    return preferences.getLong(USER_ID, -1)
  }

  fun saveAuthToken(token: String) {
    preferences.edit().putString(AUTH_TOKEN, token).commit()
  }

  fun getAuthToken(): String? {
    return preferences.getString(AUTH_TOKEN, null)
  }

  fun saveUserCountry(country: String) {
    preferences.edit().putString(USER_COUNTRY, country).commit()
  }

  fun getUserCountry(): String? {
    return preferences.getString(USER_COUNTRY, null)
  }

  fun saveApiStand(stand: ServerStand) {
    preferences.edit().putString(SERVER_STAND, stand.name).commit()
  }

  fun getApiStand(): String? {
    return preferences.getString(SERVER_STAND, null)
  }

  fun setPushesEnabled(isEnabled: Boolean) {
    preferences.edit().putBoolean(PUSHES_ENABLED, isEnabled).commit()
  }

  fun isPushesEnabled(): Boolean {
    // Push notifications count as enabled until they are explicitly turned off.
    return preferences.getBoolean(PUSHES_ENABLED, true)
  }

  /**
   * Remembers that a session of this platform was opened.
   */
  fun saveAuthState(authType: AuthType) {
    // Builds a new set from the current names and stores it: if A is saved and B is added, the set
    // becomes A and B. Adding a name that is already there leaves the set unchanged.
    preferences.edit().putStringSet(AUTH_STATES, getAuthStates().map { it.name }.toSet() + authType.name).commit()
  }

  fun getAuthStates(): List<AuthType> {
    val names = preferences.getStringSet(AUTH_STATES, emptySet()).orEmpty()
    // Names that match no AuthType constant are dropped, and the result follows the enum's
    // declaration order.
    return AuthType.values().filter { it.name in names }
  }

  fun clearAuthState(authType: AuthType) {
    preferences.edit().putStringSet(AUTH_STATES, getAuthStates().map { it.name }.toSet() - authType.name).commit()
  }

  fun saveTTCodeVer(codeVerifier: String) {
    preferences.edit().putString(TT_CODE_VER, codeVerifier).commit()
  }

  fun getTTCodeVer(): String {
    return preferences.getString(TT_CODE_VER, null).orEmpty()
  }

  fun clear() {
    preferences.edit().clear().commit()
  }
}
