/*
 * Stores session data in a Preferences DataStore: the auth token, a JSON-encoded TikTok token, the
 * user id, the auth type and a geo flag. Each setter writes one key in its own edit call. Most
 * getters take the first emission of dataStore.data, pick one key and return that snapshot.
 * getAuthType instead returns a Flow that follows later writes, and getUserIdRx reads through the
 * RxJava store. clear empties all keys at once.
 */
package com.raldeza.me.domain.storage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.rxjava3.RxDataStore
import com.raldeza.me.domain.model.auth.AuthType
import com.raldeza.me.domain.model.auth.TikTokToken
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DataStorePrefs @Inject constructor(
  private val dataStore: DataStore<Preferences>,
  private val rxDateStore: RxDataStore<Preferences>,
  internal val json: Json,
) {

  /**
   * These strings are the names the values are stored under, so renaming one leaves values saved
   * under the old name unread.
   */
  internal object PreferencesKeys {
    val AUTH_TOKEN = stringPreferencesKey("auth_token")
    val TIKTOK_TOKEN = stringPreferencesKey("tik_tok_token")
    val USER_ID = longPreferencesKey("user_id")
    val AUTH_TYPE = stringPreferencesKey("auth_type")
  }

  suspend fun updateAuthToken(token: String) {
    dataStore.edit { it[PreferencesKeys.AUTH_TOKEN] = token }
  }

  suspend fun getAuthToken(): String? {
    return dataStore.data
      .catchAndReturnEmptyPrefs()
      .map { prefs -> prefs[PreferencesKeys.AUTH_TOKEN] }
      .firstOrNull()
  }

  suspend fun saveTikTokTokenData(tikTokToken: TikTokToken) {
    dataStore.edit {
      // The token is stored as a JSON string, so any field change in TikTokToken must still decode
      // values saved earlier.
      it[PreferencesKeys.TIKTOK_TOKEN] = json.encodeToString(tikTokToken)
    }
  }

  suspend fun getTikTokTokenData(): TikTokToken? {
    return dataStore.data
      .catchAndReturnEmptyPrefs()
      .map { prefs ->
        prefs[PreferencesKeys.TIKTOK_TOKEN]?.let { json.decodeFromString<TikTokToken>(it) }
      }
      .firstOrNull()
  }

  suspend fun getUserId(): Long? {
    return dataStore.data
      .catchAndReturnEmptyPrefs()
      .map { prefs -> prefs[PreferencesKeys.USER_ID] }
      .firstOrNull()
  }

  suspend fun updateUserId(userId: Long) {
    dataStore.edit { it[PreferencesKeys.USER_ID] = userId }
  }

  suspend fun setAuthType(authType: AuthType) {
    dataStore.edit { it[PreferencesKeys.AUTH_TYPE] = authType.name }
  }

  /**
   * The platform of the current session; null until one is set.
   */
  fun getAuthType(): Flow<AuthType?> = dataStore.data
    .catchAndReturnEmptyPrefs()
    .map { prefs -> AuthType.values().find { it.name == prefs[PreferencesKeys.AUTH_TYPE] } }

  /**
   * This key lives outside PreferencesKeys, but it is stored in the same DataStore and is removed
   * by clear.
   */
  val SEND_GEO = booleanPreferencesKey("need_send_geo")

  /**
   * Returns false both when the flag was never set and when the data flow emits nothing.
   */
  suspend fun needSendGeo(): Boolean = dataStore.data
    .catchAndReturnEmptyPrefs()
    .map { prefs -> prefs[SEND_GEO] }
    .firstOrNull() ?: false

  suspend fun setNeedSendGeo(needSend: Boolean) {
    dataStore.edit {
      it[SEND_GEO] = needSend
    }
  }

  // The user id is read from the stored user id value.
  fun getUserIdRx(): Single<Long> {
    // A missing user id becomes an empty string, and toLong() on it throws
    // NumberFormatException, so the Single fails.
    return rxDateStore.data()
      .map { prefs -> prefs[PreferencesKeys.USER_ID]?.toString() ?: "" }
      .map { it.toLong() }
      .firstOrError()
  }

  /**
   * After this, getters return null, needSendGeo returns false, and getUserIdRx fails.
   */
  suspend fun clear() {
    dataStore.edit {
      it.clear()
    }
  }

}
