/*
 * BasePresenter2 sets the context on the model before create, and destroys the model after its
 * view.
 */
package app.signin.base;

import com.ss.android.lark.passport.signinsdk_api.base.log.UniContext;

/** A part of a sign-in step (model or view) that lives from its screen's creation to its end, within one flow. */
public interface UniContextLifecycle {
    void create();

    void destroy();

    void setUniContext(UniContext uniContext);
}
