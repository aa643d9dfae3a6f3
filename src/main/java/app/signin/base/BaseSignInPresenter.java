/*
 * The step's model follows UniContextLifecycle: create does nothing, setUniContext stores the
 * flow's context, and destroy cancels and forgets every request bound so far. The list is guarded
 * by its own lock, so binding from another thread and destroying take turns.
 */
package app.signin.base;

import app.network4.RequestInfo;
import com.ss.android.lark.passport.signinsdk_api.base.log.UniContext;
import com.ss.android.lark.passport.signinsdk_api.base.network.melbebex.MelbeBexPayload;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the sign-in step models: holds the flow's payload and context, and the requests the
 * step sent, which are cancelled when the step ends.
 */
public class BaseSignInPresenter implements UniContextLifecycle {
    protected MelbeBexPayload payload;
    protected UniContext uniContext;
    private final List<RequestInfo> requests = new ArrayList<>();

    @Override
    public void create() {
    }

    @Override
    public void destroy() {
        // cancel runs under the lock, so a bindRequest from another thread waits until the list is
        // cleared.
        synchronized (requests) {
            for (RequestInfo request : requests) {
                request.cancel();
            }
            requests.clear();
        }
    }

    @Override
    public void setUniContext(UniContext uniContext) {
        this.uniContext = uniContext;
    }

    public UniContext getUniContext() {
        return uniContext;
    }

    /** Ties [request] to this step: it is cancelled when the step is destroyed. */
    protected void bindRequest(RequestInfo request) {
        if (request == null) {
            return;
        }
        synchronized (requests) {
            requests.add(request);
        }
    }
}
