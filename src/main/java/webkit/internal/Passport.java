/*
 * Non-final, so a factory for an installed package can override both methods. As shown,
 * createWebView always throws the shared unsupported-operation exception, and the empty set makes
 * every isSupportedByWebView check false.
 */
package webkit.internal;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

import java.util.Collections;
import java.util.Set;

/**
 * The WebView package's support-library factory: hands out the provider of each WebView and names the
 * features it offers. The default one stands for a WebView package without the glue: it offers nothing.
 */
public class Passport {

    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        throw AISmartReplyContentCache.createUnsupportedOperation();
    }

    public Set<String> getSupportedFeatures() {
        return Collections.emptySet();
    }
}
