/*
 * Holds a fixed context and an optional view: attachView sets the view, detachView clears it, and
 * getView gives null whenever no view is attached, so callers must check it.
 */
package app.presenter;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * A presenter bound to a Context for its whole life; the view [V] it drives is attached and
 * detached by its page, and is null in between.
 */
public abstract class BasePresenter2<V> {
    private final Context context;
    @Nullable
    private V view;

    public BasePresenter2(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    @Nullable
    public V getView() {
        return view;
    }
}
