package snapshot.observer

/**
 * Leaving both fields null means the observer adds no callbacks.
 */
public class ObserverHandlers(
    public val onChanged: ((Any?) -> Unit)? = null,
    public val onDisposed: ((Any?) -> Unit)? = null
)
