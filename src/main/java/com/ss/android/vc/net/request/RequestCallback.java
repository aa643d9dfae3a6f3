package com.ss.android.vc.net.request;

import android.os.Handler;

/** Hears how a meeting request ends. Results are delivered on {@link #getExecutor()}. */
public interface RequestCallback<T> {
    void onSuccess(T result);

    void onError(RequestError error);

    /** The handler the result is delivered on: the main thread's unless the callback says otherwise. */
    default Handler getExecutor() {
        return RequestCallbackHelper.createHandler(this);
    }

    /** The user acted on the error's pop-up. */
    default void onErrorActionInvoked(RequestError error) {
        RequestCallbackHelper.notifyErrorActionInvoked(this, error);
    }

    /** The error was shown to the user as a pop-up. */
    default void onErrorPopShown(RequestError error) {
        RequestCallbackHelper.notifyErrorPopShown(this, error);
    }
}
