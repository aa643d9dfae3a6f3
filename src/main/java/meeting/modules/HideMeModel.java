/*
 * Volatile flag, false by default, read and set from any thread.
 */
package meeting.modules;

/** Whether this user hides their own video from their grid. */
public class HideMeModel {
    private volatile boolean hideMe;

    public boolean isHideMe() { return hideMe; }

    public void setHideMe(boolean hideMe) { this.hideMe = hideMe; }
}
