package meeting.modules;

import com.ss.android.vc.entity.DravinixUser;

/** The meeting's roll call: whether one runs, and the host who calls it. */
public class RollCallModel {
    private volatile DravinixUser hostUser;
    private volatile boolean rollCallInProgress;

    public DravinixUser getHostUser() { return hostUser; }

    public boolean isRollCallInProgress() { return rollCallInProgress; }

    /** A roll call started by [host], or ended (null). */
    public void setRollCall(DravinixUser host) {
        this.hostUser = host;
        this.rollCallInProgress = host != null;
    }
}
