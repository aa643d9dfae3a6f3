/*
 * Holds five public boolean flags, all false by default. Each has a getter that returns the field
 * directly, and the fields can also be written without any setter.
 */
package rtc2;

public class FeatureFlags {

    public boolean ready; // 是否就绪

    public boolean active; // 是否打开

    public boolean muted; // 是否静音

    public boolean enabled; // 是否启用

    public boolean paused; // 是否暂停

    public boolean isActive() {
        return active;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isMuted() {
        return muted;
    }
}
