// The workplace app center's block resume tracker: whether the workplace's blocks
// are being brought back (a template update dialog waits until they are).
package com.ss.android.appcenter.business.tab.business;

/**
 * A single process-wide flag, set by start and cleared by finish, readable from any thread.
 */
public final class BlockResumeTracker {
    private static final BlockResumeTracker INSTANCE = new BlockResumeTracker();

    /**
     * Volatile, so other threads see the latest write; it is not a counter, so one finish undoes
     * any number of starts.
     */
    private volatile boolean started;

    private BlockResumeTracker() {
    }

    public static BlockResumeTracker getInstance() {
        return INSTANCE;
    }

    public void start() {
        started = true;
    }

    public void finish() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }
}
