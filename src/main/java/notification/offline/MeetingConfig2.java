/*
 * Keeps an offline notification's meeting id and its mic and camera flags as final fields, set
 * once in the constructor.
 */
package notification.offline;

/** The meeting settings an offline notification carries: the meeting and whether mic and camera start on. */
public class MeetingConfig2 {
    public final String meetingId;
    public final boolean micOn;
    public final boolean cameraOn;

    public MeetingConfig2(String meetingId, boolean micOn, boolean cameraOn) {
        this.meetingId = meetingId;
        this.micOn = micOn;
        this.cameraOn = cameraOn;
    }
}
