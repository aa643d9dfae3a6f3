/*
 * Holds the one process-wide factory; WebViewFeature reads it on every check, so a factory set
 * later takes effect on the next check.
 */
package webkit.internal;

/**
 * Where the web kit compat code finds the WebView package's factory. No WebView package in this build
 * offers the support-library glue, so the factory offers nothing unless one is set.
 */
public final class UserComponentContext {

    /**
     * Volatile, so a factory set on one thread is seen by checks on others.
     */
    private static volatile Passport passport = new Passport();

    private UserComponentContext() {
    }

    public static Passport getPassport() {
        return passport;
    }

    /** Sets the factory of the installed WebView package; null goes back to the one that offers nothing. */
    public static void setPassport(Passport factory) {
        passport = factory != null ? factory : new Passport();
    }
}
