/*
 * Holds only the speaking-label switch, as a volatile flag that starts true and is read and set
 * from any thread.
 */
package meeting.modules;

/**
 * Whether participants without video are hidden from the grid; those who speak still show while the
 * speaking label is on.
 */
public class HideNonVideoModel {
    private volatile boolean speakingLabelShown = true;

    public boolean isSpeakingLabelShown() { return speakingLabelShown; }

    public void setSpeakingLabelShown(boolean shown) { this.speakingLabelShown = shown; }
}
