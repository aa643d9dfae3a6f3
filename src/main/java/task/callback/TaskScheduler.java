/*
 * Submission contract for Task2 work; ordering between schedule and scheduleFirst is left to
 * implementations.
 */
package task.callback;

public interface TaskScheduler {

    void schedule(Task2 task);

    void scheduleFirst(Task2 task);
}
