package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import de.velrotix.officebreak.R
import java.io.OutputStream
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put

sealed class ImportResult

object ImportSuccess : ImportResult()

class ImportFailure(@JvmField val messageRes: Int) : ImportResult()

/**
 * Backup of both stores as one JSON document: {"format", "version", "settings", "stats"}, each store
 * grouped by value type ("int", "long", "boolean", "string") so every key is restored with its type.
 */
class SettingsBackup(
    private val settings: SettingsRepository,
    private val stats: StatsRepository,
    private val json: Json,
) {
    suspend fun exportData(): String = json.encodeToString(JsonObject.serializer(), buildJsonObject {
        put("format", FORMAT)
        put("version", VERSION)
        put("settings", settings.store.data.first().toJson())
        put("stats", stats.store.data.first().toJson())
    })

    suspend fun exportData(out: OutputStream) {
        out.write(exportData().toByteArray(Charsets.UTF_8))
        out.flush()
    }

    /** Replaces both stores with the backup's values; nothing is written unless the whole file reads. */
    suspend fun importData(text: String): ImportResult {
        val entries: Pair<List<Entry>, List<Entry>>
        try {
            val root = json.parseToJsonElement(text).jsonObject
            if (root["format"]?.jsonPrimitive?.content != FORMAT) return ImportFailure(R.string.backup_import_invalid)
            if (root.getValue("version").jsonPrimitive.int > VERSION) return ImportFailure(R.string.backup_import_unsupported)
            entries = readEntries(root.getValue("settings").jsonObject) to readEntries(root.getValue("stats").jsonObject)
        } catch (e: Exception) {
            return ImportFailure(R.string.backup_import_invalid)
        }
        settings.store.edit { prefs ->
            prefs.clear()
            entries.first.forEach { it(prefs) }
        }
        stats.store.edit { prefs ->
            prefs.clear()
            entries.second.forEach { it(prefs) }
            val summary = prefs[StatsRepository.SUMMARY_KEY]
                ?.let { runCatching { json.decodeFromString(StatsSummary.serializer(), it) }.getOrNull() } ?: StatsSummary()
            prefs[StatsRepository.SUMMARY_KEY] = json.encodeToString(StatsSummary.serializer(), summary.copy(backupRestored = true))
        }
        return ImportSuccess
    }

    private fun Preferences.toJson(): JsonObject {
        val byType = asMap().entries.groupBy { (_, value) ->
            when (value) {
                is Int -> "int"
                is Long -> "long"
                is Boolean -> "boolean"
                else -> "string"
            }
        }
        return buildJsonObject {
            for ((type, values) in byType) {
                put(type, buildJsonObject {
                    for ((key, value) in values) {
                        put(key.name, when (value) {
                            is Number -> JsonPrimitive(value)
                            is Boolean -> JsonPrimitive(value)
                            else -> JsonPrimitive(value.toString())
                        })
                    }
                })
            }
        }
    }

    private fun readEntries(store: JsonObject): List<Entry> = store.flatMap { (type, values) ->
        values.jsonObject.map { (name, element) ->
            val value = element.jsonPrimitive
            when (type) {
                "int" -> value.int.let { v -> Entry { it[intPreferencesKey(name)] = v } }
                "long" -> value.long.let { v -> Entry { it[longPreferencesKey(name)] = v } }
                "boolean" -> value.boolean.let { v -> Entry { it[booleanPreferencesKey(name)] = v } }
                "string" -> value.content.let { v -> Entry { it[stringPreferencesKey(name)] = v } }
                else -> throw IllegalArgumentException("Unknown type $type")
            }
        }
    }

    private fun interface Entry {
        operator fun invoke(prefs: MutablePreferences)
    }

    private companion object {
        const val FORMAT = "office-break-backup"
        const val VERSION = 1
    }
}
