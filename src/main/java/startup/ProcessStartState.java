/*
 * Holds one process-wide started flag, volatile so a change made on one thread is seen by readers
 * on others.
 */
package startup;

public class ProcessStartState {
    public static volatile boolean started;

    public static void markStarted() {
        started = true;
    }

    public static void markStopped() {
        started = false;
    }
}
