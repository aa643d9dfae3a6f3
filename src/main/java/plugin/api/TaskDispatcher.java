/*
 * Posts a Runnable task under a given thread name.
 */
package plugin.api;

public interface TaskDispatcher {
    void post(String threadName, Runnable task);
}
