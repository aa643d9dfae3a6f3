// Stand-in for the payment network client's request handle (net): cancelling a request keeps its
// callback from being called.
package net;

public interface CancelableRequest {
    void cancel();
}
