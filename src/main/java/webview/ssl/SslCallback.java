/*
 * The decision object itself comes along with the boolean outcome.
 */
package webview.ssl;

/** Told how an SSL error was decided: whether the page load went on (proceed) or was cancelled. */
public interface SslCallback {
    void onSslErrorDecided(SslErrorDecisionImpl decision, boolean proceed);
}
