// Stand-in for androidx.datastore:datastore-preferences-rxjava3
// (androidx.datastore.preferences.rxjava3.RxPreferenceDataStoreBuilder): an RxDataStore of
// Preferences kept in the app's datastore/<name>.preferences_pb file, through datastore-preferences.
package androidx.datastore.preferences.rxjava3

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.datastore.rxjava3.RxDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Unlike the library builder, it takes no IO scheduler, corruption handler or migrations;
 * Dispatchers.IO is fixed.
 */
class RxPreferenceDataStoreBuilder(private val context: Context, private val name: String) {

    fun build(): RxDataStore<Preferences> {
        val appContext = context.applicationContext ?: context
        return RxDataStore {
            PreferenceDataStoreFactory.create(
                scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
                produceFile = { appContext.preferencesDataStoreFile(name) },
            )
        }
    }
}
