package transition;

/**
 * @ClassName: ActivityVisibilityListener
 * @Description:     listen to current Activity's visibility
 */
public interface ActivityVisibilityListener {
    /**
     * Called when the current activity becomes visible.
     */
    void onShow();

    /**
     * Called when the current activity stops being visible.
     */
    void onHide();
}
