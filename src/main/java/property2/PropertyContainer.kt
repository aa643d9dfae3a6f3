/*
 * Exposes properties by name; the self-type lets merges take the same type.
 */
package property2

interface PropertyContainer<T : PropertyContainer<T>> {
    val properties: Map<String, Property2<*>>
}
