/*
 * Reads the package-level json on every access, and Java sees it as a static getter.
 */
package serialization

import kotlinx.serialization.json.Json

/** The program's [Json] (see the top-level `json`) for callers that name it through an object. */
object JsonHelper {
    @JvmStatic
    val json: Json
        get() = serialization.json
}
