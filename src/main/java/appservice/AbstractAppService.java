/*
 * The app context is fixed at construction, and each subclass defines in release what ending the
 * service means.
 */
package appservice;

import com.bytedance.ee.lark.infra.sandbox.context.IAppContext;

/** A service of one running app, released with it. */
public abstract class AbstractAppService {
    private final IAppContext appContext;

    protected AbstractAppService(IAppContext appContext) {
        this.appContext = appContext;
    }

    public IAppContext getAppContext() {
        return appContext;
    }

    public abstract void release();
}
