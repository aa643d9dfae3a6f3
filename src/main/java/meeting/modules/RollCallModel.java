/*
 * Stores the roll-call host and an in-progress flag in two volatile fields. setRollCall sets both
 * from the host, while setRollCallInProgress changes only the flag.
 */
package meeting.modules;

import com.ss.android.vc.entity.DravinixUser;
import com.ss.android.vc.entity.Participant;
import com.ss.android.vc.meeting.utils.ParticipantUtil;

/** The meeting's roll call: whether one runs, and the host who calls it. */
public class RollCallModel {
    private volatile DravinixUser hostUser;
    private volatile boolean rollCallInProgress;

    public DravinixUser getHostUser() { return hostUser; }

    public boolean isRollCallInProgress() { return rollCallInProgress; }

    /** A roll call started by [host], or ended (null). */
    public void setRollCall(DravinixUser host) {
        this.hostUser = host;
        // For example, setRollCall(host) sets the flag true, and setRollCall(null) sets it false
        // and clears the host.
        this.rollCallInProgress = host != null;
    }

    /** The roll call stops or starts again; its host stays set. */
    public void setRollCallInProgress(boolean inProgress) {
        this.rollCallInProgress = inProgress;
    }

    /** Whether [participant] is one the running roll call calls: anyone but its host. */
    public boolean isParticipantRollCallable(Participant participant) {
        // False for every participant when no roll call runs, and for a null participant.
        if (!rollCallInProgress || participant == null) {
            return false;
        }
        return !ParticipantUtil.isSameUser(participant, hostUser);
    }
}
