/*
 * Nests the component map under a single top-level render key.
 */
package renderconfig

import org.json.JSONArray
import org.json.JSONObject

/** Writes a same-layer render configuration: each component name with the render types it allows. */
object DebugConfigJson {
    fun toJson(render: Map<String, List<Enum<*>>>): String {
        val json = JSONObject()
        render.forEach { (component, types) ->
            json.put(component, JSONArray(types.map { it.name.lowercase() }))
        }
        return JSONObject().put("render", json).toString()
    }
}
