/*
 * Keeps render properties in one hash map keyed by Prop objects. Prop overrides no equals, so keys
 * compare by identity, and two Props with the same name are different keys. Prop's methods only
 * wrap the map's typed operators.
 */
package markdown.render

/** The properties a markdown node hands its renderer, each under a typed [Prop] key. */
class RenderProps {
    private val values = HashMap<Prop<*>, Any?>()

    operator fun <T> set(prop: Prop<T>, value: T?) {
        values[prop] = value
    }

    /**
     * The cast holds because set accepts only a value of the key's own type.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(prop: Prop<T>): T? = values[prop] as T?
}

/** A typed key of [RenderProps]. */
class Prop<T>(val name: String) {
    fun get(props: RenderProps): T? = props[this]

    /** The value, which must be set. */
    fun require(props: RenderProps): T = props[this] ?: throw IllegalStateException("render prop $name is not set")

    /**
     * A stored null also yields the default, the same as an absent key.
     */
    fun getOrDefault(props: RenderProps, default: T): T = props[this] ?: default

    fun set(props: RenderProps, value: T?) {
        props[this] = value
    }

    override fun toString(): String = name
}
