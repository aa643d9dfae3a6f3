package data.map

/** A JSON object held as its fields (name to value); null when it has none. */
open class JsonMapBase(open val fields: Map<String, Any?>? = null)
