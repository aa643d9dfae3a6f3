/*
 * Answers a session check synchronously through the callback. It compares the given key with the
 * session key of the PassportController's current session, looked up in Koin.
 */
package sessioncheck;

import com.ss.android.lark.passportc.api.PassportController;
import com.ss.android.lark.passportc.entity.UserSession;

import org.koin.java.KoinJavaComponent;

import session.check.SessionChecker;

/** Checks a session key against the signed-in user's session (the passport registered at the start). */
public class SessionCheckDelegate implements SessionChecker {
    @Override
    public void checkSession(String session, SessionCheckCallback callback) {
        // getOrNull means that when no PassportController is registered, the check reports not
        // signed in instead of throwing.
        PassportController passport = KoinJavaComponent.getOrNull(PassportController.class);
        UserSession current = passport == null ? null : passport.getSession();
        if (current == null) {
            callback.onResult(false, "not signed in");
        } else if (session == null || !session.equals(current.getSessionKey())) {
            callback.onResult(false, "session expired");
        } else {
            callback.onResult(true, "ok");
        }
    }
}
