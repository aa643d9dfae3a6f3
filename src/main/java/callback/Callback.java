/*
 * One method carries both outcomes, so implementations test the error for null.
 */
package callback;

/** Told how scheduling an event ended: null on success, else the failure. */
public interface Callback {
    void onSchedule(Exception error);
}
