package app.passport6;

import com.ss.android.lark.passportc.entity.UserSession;

/** A screen (activity or fragment) that runs in one user's session. */
public interface ViewPassportScope {
    /** The session this screen belongs to. */
    UserSession getSession2();

    /** The same session ({@link #getSession2}). */
    default UserSession getUserSession() {
        return getSession2();
    }
}
