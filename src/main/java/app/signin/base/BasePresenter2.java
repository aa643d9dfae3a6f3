/*
 * Holds its model and view for its whole life and starts and stops them in a fixed order. create
 * gives the model the flow's context before the view exists, and destroy takes the view down
 * before the model. A part joins only if it implements the matching interface. The listener comes
 * from a chain of protected hooks that ends in createRetryListener.
 */
package app.signin.base;

import com.ss.android.lark.passport.signinsdk_api.base.log.UniContext;

/**
 * Base of the sign-in step presenters: joins the step's model [M] and view [V], handing the view
 * the listener [L] that takes the user's actions.
 */
public abstract class BasePresenter2<M, V, L> {
    private final M model;
    private final V view;
    protected UniContext uniContext;

    public BasePresenter2(M model, V view, UniContext uniContext) {
        this.model = model;
        this.view = view;
        this.uniContext = uniContext;
    }

    /** Starts the model, then the view, which gets the listener. */
    @SuppressWarnings("unchecked")
    public void create() {
        // The context is set before the model's create, so create can already read it.
        if (model instanceof UniContextLifecycle) {
            ((UniContextLifecycle) model).setUniContext(uniContext);
            ((UniContextLifecycle) model).create();
        }
        if (view instanceof SignInView) {
            ((SignInView<L>) view).setListener(createListener());
            ((SignInView<L>) view).create();
        }
    }

    public void destroy() {
        if (view instanceof SignInView) {
            ((SignInView<?>) view).destroy();
        }
        if (model instanceof UniContextLifecycle) {
            ((UniContextLifecycle) model).destroy();
        }
    }

    protected L createListener() {
        // Each link returns the next one, so the view gets null unless some link is overridden.
        return createViewListener();
    }

    protected L createViewListener() {
        return createActions();
    }

    /** The actions the view hands the user's input to. */
    protected L createActions() {
        return createRetryListener();
    }

    protected L createRetryListener() {
        return null;
    }

    public M getModel() {
        return model;
    }

    public V getView() {
        return view;
    }

    public V getBaseView() {
        return view;
    }

    public UniContext getBaseUniContext() {
        return uniContext;
    }
}
