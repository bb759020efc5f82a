/*
 * Declares the two preference DataStores as Context extensions, one file per name, and the shared
 * Json setup used to store values as strings. ignoreUnknownKeys lets stored JSON with fields no
 * class declares still decode, and encodeDefaults writes default-valued fields too.
 */
package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.serialization.json.Json

/** The one settings store; keys are SettingsRepository's companion keys. */
val Context.settingsDataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

/** The statistics store; keys are StatsRepository's companion keys. */
val Context.statsDataStore: DataStore<Preferences> by preferencesDataStore(name = "stats")

object JsonProvider {
    val json: Json = Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
    }
}
