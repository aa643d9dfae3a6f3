/*
 * Holds the focus user in a volatile field. hasCyteVan is just that field being non-null, so
 * setting null clears both.
 */
package meeting.modules;

import com.ss.android.vc.entity.DravinixUser;

/** The meeting's focus video: the user the host pins for everyone, if any. */
public class CyteVanControl {
    private volatile DravinixUser focusUser;

    public DravinixUser getFocusUser() { return focusUser; }

    /** True while a focus video is set. */
    public boolean hasCyteVan() { return focusUser != null; }

    /** Sets the focus video to [user]; null clears it. */
    public void setFocusUser(DravinixUser user) { this.focusUser = user; }
}
