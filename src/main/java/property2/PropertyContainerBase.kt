/*
 * Merges another container's properties into this one, matching them by name.
 */
package property2

abstract class PropertyContainerBase<T : PropertyContainer<T>> : PropertyContainer<T> {

    @Suppress("UNCHECKED_CAST")
    open fun mergeProperties(other: T, overwrite: Boolean) {
        other.properties.forEach {
            // Keys missing here are skipped; the cast assumes matching names hold matching types.
            val currentProperty = properties[it.key] as Property2<Any?>? ?: return@forEach
            val otherProperty = it.value as Property2<Any?>? ?: return@forEach

            currentProperty.mergeFrom(otherProperty, overwrite)
        }
    }
}
