/*
 * isFeatureSupported resolves a name through AISmartReplyContentCache and then asks the two
 * sources in turn. Example: WEB_VIEW_RENDERER_TERMINATE on API 28 with the default factory is
 * unsupported; on API 29 the level check alone makes it supported.
 */
package webkit.internal;

/**
 * The web kit compat features: each one is either offered by the platform's WebView API (by API level)
 * or by the installed WebView package's support-library glue (by the feature names its factory lists).
 */
public final class WebViewFeature {

    public static final String WEB_VIEW_RENDERER_TERMINATE = "WEB_VIEW_RENDERER_TERMINATE";
    public static final String WEB_VIEW_RENDERER_CLIENT_BASIC_USAGE = "WEB_VIEW_RENDERER_CLIENT_BASIC_USAGE";

    private WebViewFeature() {
    }

    public static boolean isFeatureSupported(String name) {
        Feature feature = AISmartReplyContentCache.forName(name);
        // Unknown names resolve to null and count as unsupported; the level check comes first, so
        // the factory is asked only when it fails.
        return feature != null && (feature.isSupportedByFramework() || feature.isSupportedByWebView());
    }

    /** One feature: its name and the first API level whose framework offers it. */
    public static class Feature {
        private final String name;
        private final int frameworkSdk;

        public Feature(String name, int frameworkSdk) {
            this.name = name;
            this.frameworkSdk = frameworkSdk;
        }

        public String getName() {
            return name;
        }

        public boolean isSupportedByFramework() {
            return android.os.Build.VERSION.SDK_INT >= frameworkSdk;
        }

        public boolean isSupportedByWebView() {
            // Asks the current factory each time, so its feature list is never cached here.
            return UserComponentContext.getPassport().getSupportedFeatures().contains(name);
        }
    }
}
