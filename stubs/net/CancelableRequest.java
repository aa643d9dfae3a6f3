// Stand-in for the payment network client's request handle (net): cancelling it keeps its
// callback from being called.
package net;

public class CancelableRequest {
    private volatile boolean canceled;

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }
}
