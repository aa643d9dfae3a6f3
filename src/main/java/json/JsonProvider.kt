/*
 * Shares one configured Json instance.
 */
package json

import kotlinx.serialization.json.Json

/** The JSON format of the instruction templates: unknown keys are skipped, nulls left out. */
object JsonProvider {
    private val json = Json {
        ignoreUnknownKeys = true
        // With this off, absent nullable fields also decode as null.
        explicitNulls = false
    }

    fun getJson(): Json = json
}
