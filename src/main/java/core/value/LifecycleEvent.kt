/*
 * Base for a held value tied to a preload task: the constructor seeds the value, bind records the
 * last task given, and subclasses name the observer class that feeds it.
 */
package core.value

import preload.task.PreloadTaskApi
import ui.observer.IObserver

/**
 * An observed value that a preload task is bound to: it starts at [initial], is fed by the
 * observer named by [getFormatterClass], and each time it is bound adjusts the task (its priority,
 * its ready state).
 */
abstract class LifecycleEvent<T>(initial: T) : ValueHolder<T>() {
    /** The task this value was last bound to. */
    var task: PreloadTaskApi<*, *>? = null
        private set

    init {
        // This goes through setValue, so a non-null initial marks the holder changed, while a null
        // initial leaves it unchanged and invalid.
        value = initial
    }

    open fun bind(c: PreloadTaskApi<*, *>) {
        task = c
    }

    /** The observer class that feeds this value. */
    abstract fun getFormatterClass(): Class<IObserver<T>>
}
