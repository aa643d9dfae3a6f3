package transition;

/**
 * @ClassName: ActivityLifecycleListener
 * @Description:     listen to current Activity's lifecycle change
 */
public interface ActivityLifecycleListener {
    /**
     * Mirrors the activity's onResume.
     */
    void onResume();

    void onPause();

    void onStop();

    /**
     * Mirrors the activity's onDestroy.
     */
    void onDestroy();
}
