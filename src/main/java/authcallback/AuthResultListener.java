/*
 * It has a single method, so a lambda can implement it.
 */
package authcallback;

/** Told how an authorization that an intent started ended. */
public interface AuthResultListener {
    void onAuthResult(boolean success, String message);
}
