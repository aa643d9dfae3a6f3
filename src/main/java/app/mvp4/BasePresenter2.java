/*
 * Holds the page's context, model and view between attachView and detachView. Subclasses read them
 * through the getters and must expect null outside that span.
 */
package app.mvp4;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * The payment pages' presenter base: the page attaches its model (the requests) [M] and its view
 * [V]; until then, and after it detaches, both are null and a presenter's calls do nothing.
 */
public abstract class BasePresenter2<M, V> {
    @Nullable
    private M model;
    @Nullable
    private V rootView;
    @Nullable
    private Context context;

    /**
     * Replaces any earlier values; the context may be null even while attached.
     */
    public void attachView(@Nullable Context context, M model, V view) {
        this.context = context;
        this.model = model;
        this.rootView = view;
    }

    /**
     * Drops all three references, so the presenter no longer keeps the page's context, model or
     * view reachable.
     */
    public void detachView() {
        this.model = null;
        this.rootView = null;
        this.context = null;
    }

    @Nullable
    public M getModel() {
        return model;
    }

    @Nullable
    public V getRootView() {
        return rootView;
    }

    /** The page's context, for its strings; null while detached. */
    @Nullable
    public Context getContext() {
        return context;
    }
}
