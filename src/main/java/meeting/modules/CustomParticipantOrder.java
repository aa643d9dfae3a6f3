/*
 * Volatile flag for whether a host-set video order is on, read and written from any thread without
 * a lock; off by default.
 */
package meeting.modules;

/** Whether the host has set an order of the participants' videos that everyone follows. */
public class CustomParticipantOrder {
    private volatile boolean customOrderingEnabled;

    public boolean hasCustomOrderingEnabled() { return customOrderingEnabled; }

    public void setCustomOrderingEnabled(boolean enabled) { this.customOrderingEnabled = enabled; }
}
