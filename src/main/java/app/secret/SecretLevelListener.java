/*
 * One call with the changed object and its new state, plus the retry registration's token.
 */
package app.secret;

/** Told when a document's secret level changes; may name the token it retries under. */
public interface SecretLevelListener {
    void onSecretLevelChange(String object, int state);

    /** The token this listener was also registered under for a retry, or null. */
    String getRetryToken();
}
