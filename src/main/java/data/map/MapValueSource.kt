package data.map

/**
 * The values an expression reads by name. A dotted name ("user.dept.id") that is no key of its own
 * walks down nested maps; a name found nowhere throws NoSuchElementException, a value that is
 * there but null gives null.
 */
class MapValueSource(private val values: Map<String, Any?>) {
    fun get(name: String): Any? {
        if (values.containsKey(name)) {
            return values[name]
        }
        var current: Any? = values
        for (part in name.split('.')) {
            val map = current as? Map<*, *>
            if (map == null || !map.containsKey(part)) {
                throw NoSuchElementException("missing value: $name")
            }
            current = map[part]
        }
        return current
    }
}
