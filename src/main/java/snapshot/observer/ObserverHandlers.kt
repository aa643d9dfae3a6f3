package snapshot.observer

/** What an observer of a snapshot wants told: each state read or written in it, and its end; either may be null. */
class ObserverHandlers(
    val onChanged: ((Any?) -> Unit)?,
    val onDisposed: ((Any?) -> Unit)?,
)
