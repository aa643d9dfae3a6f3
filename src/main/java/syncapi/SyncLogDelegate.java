/*
 * Declares a single method taking one String.
 */
package syncapi;

/** Where the sync SDK's error log lines go. */
public interface SyncLogDelegate {
    void e(String msg);
}
