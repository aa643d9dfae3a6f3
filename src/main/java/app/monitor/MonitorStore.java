/*
 * Tracks a dirty flag and a write count for one record type. Subclasses call notifyChanged after
 * each change and persist when writing, and implement flush.
 */
package app.monitor;

/**
 * Where a monitor keeps the records of one type until they are persisted. A change marks the
 * store dirty; persisting clears the mark and counts the write.
 */
public abstract class MonitorStore {
    private final String type;
    private boolean enabled = true;
    private boolean dirty;
    private int persistCount;

    public MonitorStore(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isDirty() {
        return dirty;
    }

    public int getPersistCount() {
        return persistCount;
    }

    protected void notifyChanged() {
        dirty = true;
    }

    protected void persist() {
        // Persisting while clean does nothing, so two persists after one change count once: the
        // count goes from 0 to 1 and stays at 1.
        if (dirty) {
            persistCount++;
            dirty = false;
        }
    }

    public abstract void flush();
}
