/*
 * Wraps the JDK default thread factory and renames each thread it creates by passing the default
 * name through the supplied transform.
 */
package util.thread

import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory

class NamedThreadFactory(private val nameTransform: (String) -> String) : ThreadFactory {
    private val delegate = Executors.defaultThreadFactory()
    override fun newThread(r: Runnable?): Thread {
        val thread = delegate.newThread(r)
        thread.name = nameTransform(thread.name)
        return thread
    }
}
