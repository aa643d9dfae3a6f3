/*
 * Holds one static, replaceable Dependency that answers the signed-in user's id; by default it
 * asks Koin for the PassportController and reads its session's user id.
 */
package ux5;

import com.ss.android.lark.passportc.api.PassportController;

import org.koin.java.KoinJavaComponent;

/** What the lean mode needs from the program: the signed-in user. */
public final class RenviVoHelper {
    public interface Dependency {
        /** The signed-in user's id ("" when no one is signed in). */
        String getUserId();
    }

    /**
     * Answers "" when Koin has no PassportController or the passport has no session.
     */
    private static Dependency dependency = () -> {
        PassportController passport = KoinJavaComponent.getOrNull(PassportController.class);
        com.ss.android.lark.passportc.entity.UserSession session = passport == null ? null : passport.getSession();
        return session == null ? "" : session.getUserId();
    };

    private RenviVoHelper() {
    }

    public static Dependency getDependency() {
        return dependency;
    }

    public static void setDependency(Dependency dependency) {
        // A null argument is ignored, so the current dependency stays and getDependency never
        // returns null.
        if (dependency != null) {
            RenviVoHelper.dependency = dependency;
        }
    }
}
