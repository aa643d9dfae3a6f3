package app.passport6;

import com.ss.android.lark.passportc.entity.UserSession;

import org.koin.core.context.GlobalContext;
import org.koin.core.scope.Scope;

/** A screen (activity or fragment) that runs in one user's session. */
public interface ViewPassportScope {
    /** The session this screen belongs to. */
    UserSession getSession2();

    /** The same session ({@link #getSession2}). */
    default UserSession getUserSession() {
        return getSession2();
    }

    /** Where the session's services are registered (the start's Koin modules). */
    default Scope getComponent() {
        return GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope();
    }
}
