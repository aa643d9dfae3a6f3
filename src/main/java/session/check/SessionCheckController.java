/*
 * Implements session checking by forwarding each request to a SessionCheckDelegate, which
 * BaseMenuProvider creates through createDelegate.
 */
package session.check;

import sessioncheck.SessionCheckDelegate;
import delegate.BaseMenuProvider;

/**
 * session 检测。
 */
public class SessionCheckController extends BaseMenuProvider<SessionChecker> implements SessionChecker {

    @Override
    protected SessionChecker createDelegate() {
        return new SessionCheckDelegate();
    }

    @Override
    public void checkSession(String session, SessionCheckCallback callback) {
        // While the delegate is not ready, the request is dropped and the callback is never
        // invoked.
        if (this.isDelegateReady()) {
            delegate.checkSession(session, callback);
        }
    }

}
