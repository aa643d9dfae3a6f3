/*
 * Holds one value plus a set flag; merging fills it if unset, or replaces it only with overwrite.
 */
package property2

class PropertyValue<T>(value: T? = null, hasProperty: Boolean = true) : Property2<T> {

    private var value: T? = value

    /**
     * Set if value is non-null or hasProperty is false; PropertyValue(null, false) is set.
     */
    private var set: Boolean = !hasProperty || value != null

    override fun mergeFrom(other: Property2<T>, overwrite: Boolean) {
        if (isSet()) {
            if (other.isSet() && overwrite) {
                setValue(other.getProperty())
            }
        } else if (other.isSet()) {
            setValue(other.getProperty())
        }
    }

    override fun isSet() = set

    fun setValue(value: T?) {
        set = true
        this.value = value
    }

    override fun getProperty(): T? = value
}
