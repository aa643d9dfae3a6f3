package app.permission5;

/** Where an app's permission decisions are kept, by app id and permission code. */
public interface PreferenceStore {
    /** Whether a decision is kept for the app and code. */
    boolean hasIntValue(String appId, int code);

    /** The kept decision (granted or not); where none is kept, [value] is kept and answered. */
    boolean setBooleanFlag(int code, String appId, boolean value);

    /** The kept state (1 granted, 0 refused), or [defaultValue]. */
    int getIntValue(int code, String appId, int defaultValue);

    /** Whether the permission may be asked for at all. */
    boolean isEnabledForCode(int code);

    void saveEntry(int code, String appId, boolean granted, long time);
}
