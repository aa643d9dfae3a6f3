/*
 * Has one method, so Java callers may pass a lambda.
 */
package ux5;

/** Told whether closing the lean mode succeeded. */
public interface RenviVoCallback {
    void onResult(boolean isSuccess);
}
