/*
 * Owns one instance of each of the three view-choice models for the session's lifetime.
 * MeetingSessionImpl also puts this same roll call model into its model container.
 */
package meeting.modules;

/** The in-meeting view choices of this user: hiding themself, hiding those without video, roll call. */
public class InMeetingModules {
    private final HideMeModel hideMeModel = new HideMeModel();
    private final HideNonVideoModel hideNonVideoModel = new HideNonVideoModel();
    private final RollCallModel rollCallModel = new RollCallModel();

    public HideMeModel getHideMeModel() { return hideMeModel; }

    public HideNonVideoModel getHideNonVideoModel() { return hideNonVideoModel; }

    public RollCallModel getRollCallModel() { return rollCallModel; }
}
