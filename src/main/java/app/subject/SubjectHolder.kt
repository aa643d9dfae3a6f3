/*
 * Keeps observers in a copy-on-write list together with the last value sent; send stores the value
 * before telling anyone, so observers reading lastValue see the new one.
 */
package app.subject

/**
 * A typed subject that a subclass names by its tag.
 */
abstract class SubjectHolder<T> {
    abstract fun getTag(): String

    private val observers = java.util.concurrent.CopyOnWriteArrayList<(T) -> Unit>()

    /** The value sent last, null before any. */
    var lastValue: T? = null
        private set

    fun observe(observer: (T) -> Unit) {
        // A lambda instance already registered is skipped, so it hears each value once.
        observers.addIfAbsent(observer)
    }

    fun removeObserver(observer: (T) -> Unit) {
        observers.remove(observer)
    }

    /** Tells every observer of [value], in the order they came. */
    fun send(value: T) {
        lastValue = value
        observers.forEach { it(value) }
    }
}
