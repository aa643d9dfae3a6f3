/*
 * A single no-argument callback, onStop, that returns nothing.
 */
package rtc2;

public interface StopListener {
    void onStop();
}
