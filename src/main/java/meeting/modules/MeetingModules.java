/*
 * Owns one focus-video control and one show-as-in-main switch per session, both created with it.
 */
package meeting.modules;

/** The meeting-wide controls the host sets for everyone. */
public class MeetingModules {
    private final CyteVanControl cyteVanControl = new CyteVanControl();

    public CyteVanControl getCyteVanControl() { return cyteVanControl; }

    private final ShowAsInMain showAsInMain = new ShowAsInMain();

    public ShowAsInMain getShowAsInMain() { return showAsInMain; }
}
