// Stand-in for the payment network client's callback that also gets the answer's raw text (net).
package net;

public interface TaggedCallback<T> {
    void onResult(T result, String rawResult);
}
