/*
 * A no-argument, no-result unit of work submitted to a TaskScheduler.
 */
package task.callback;

public interface Task2 {

    void run();
}
