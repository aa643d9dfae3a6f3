// Stand-in for the payment network client's result callback (net): the parsed answer, or the
// error code and message of a failed request.
package net;

public interface ResultCallback2<T> {
    void onSuccess(T result);

    void onFailure(String errorCode, String errorMessage);
}
