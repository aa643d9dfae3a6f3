package com.norriren.framework.callback;

import com.norriren.framework.callback.Entity.ErrorResult;

/** Receives the result of an asynchronous fetch: the data, or the error. */
public interface IGetDataCallback<T> {
    void onError(ErrorResult err);

    void onSuccess(T data);
}
