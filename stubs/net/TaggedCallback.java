// Stand-in for the payment network client's callback that also gets the answer's raw text (net),
// or the error code and message of a failed request.
package net;

public interface TaggedCallback<T> {
    void onResult(T result, String rawResult);

    void onFailure(String errorCode, String errorMessage);
}
