package core.value

/**
 * Holds the latest value an observer was given, and whether the last one given changed it.
 * A holder with no value is not valid.
 */
open class ValueHolder<T> {
    var value: T? = null
        set(newValue) {
            isChanged = field != newValue
            field = newValue
        }

    var isChanged: Boolean = false
        private set

    open val isValid: Boolean
        get() = value != null
}
