/*
 * Serializes sections on one private lock per Guard and returns each section's result. Sections
 * run through different Guard instances can still interleave.
 */
package sync;

/** Runs work that must not interleave with other guarded work. */
public final class Guard {
    /** A unit of guarded work. */
    public interface CriticalSection<T> {
        T execute();
    }

    private final Object lock = new Object();

    public <T> T runCriticalSection(CriticalSection<T> section) {
        synchronized (lock) {
            return section.execute();
        }
    }
}
