/*
 * Holds the two Feature constants, both tied to Android Q's framework API; forName maps a name to
 * its constant, and WebViewFeature relies on it for every support check.
 */
package webkit.internal;

import android.os.Build;

/**
 * The known web kit features (the render process and its client, both in the framework from Android Q).
 */
public final class AISmartReplyContentCache {

    public static final WebViewFeature.Feature RENDER_PROCESS_FEATURE =
            new WebViewFeature.Feature(WebViewFeature.WEB_VIEW_RENDERER_TERMINATE, Build.VERSION_CODES.Q);

    public static final WebViewFeature.Feature RENDER_PROCESS_CLIENT_FEATURE =
            new WebViewFeature.Feature(WebViewFeature.WEB_VIEW_RENDERER_CLIENT_BASIC_USAGE, Build.VERSION_CODES.Q);

    private AISmartReplyContentCache() {
    }

    /**
     * Exact, case-sensitive match; any other name, or null, gives null, which isFeatureSupported
     * treats as unsupported.
     */
    static WebViewFeature.Feature forName(String name) {
        if (RENDER_PROCESS_FEATURE.getName().equals(name)) return RENDER_PROCESS_FEATURE;
        if (RENDER_PROCESS_CLIENT_FEATURE.getName().equals(name)) return RENDER_PROCESS_CLIENT_FEATURE;
        return null;
    }

    /** Thrown when neither the framework nor the WebView package offers a feature. */
    public static UnsupportedOperationException createUnsupportedOperation() {
        // Shared by code that reaches a feature neither source offers, such as the default
        // factory's createWebView.
        return new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
    }
}
