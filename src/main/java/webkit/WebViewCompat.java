/*
 * Routes render-process lookup and client registration for a WebView to either the framework API
 * or the WebView provider, depending on which one supports the feature. Provider calls go through
 * getAdapter, which wraps a provider boundary object obtained from the factory's createWebView.
 * When neither path supports a feature, an unsupported-operation exception is thrown.
 */
package webkit;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewRenderProcess;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

import webkit.internal.ActionRequestBody;
import webkit.internal.AISmartReplyContentCache;
import webkit.internal.PayTypeInfo;
import webkit.internal.Passport;
import webkit.internal.UserComponentContext;
import webkit.internal.WebViewFeature;
import webkit.internal.FrameworkWebViewAdapter;

public class WebViewCompat {

    private static final Uri wildcardUri = Uri.parse("*");
    private static final Uri emptyUri = Uri.parse("");


    private static WebViewProviderBoundaryInterface getWebViewProvider(WebView webView) {
        return getFactory().createWebView(webView);
    }

    private static Passport getFactory() {
        return UserComponentContext.getPassport();
    }

    /**
     * Builds a new adapter and provider object on every call; nothing is cached between calls.
     */
    private static PayTypeInfo getAdapter(WebView webView) {
        return new PayTypeInfo(getWebViewProvider(webView));
    }

    // Uses the framework API when supported, otherwise the WebView provider.
    public static WebViewRenderProcessState getWebViewRenderProcess(WebView webView) {
        WebViewFeature.Feature feature = AISmartReplyContentCache.RENDER_PROCESS_FEATURE;
        if (feature.isSupportedByFramework()) {
            WebViewRenderProcess renderProcess = FrameworkWebViewAdapter.getRenderProcess(webView);
            // A null framework process yields null instead of a wrapper.
            return renderProcess != null ? ActionRequestBody.wrap(renderProcess) : null;
        } else if (feature.isSupportedByWebView()) {
            return getAdapter(webView).getRenderProcess();
        } else {
            // Reached only when neither the framework nor the provider supports the feature.
            throw AISmartReplyContentCache.createUnsupportedOperation();
        }
    }

    // Uses the framework API when supported, otherwise the WebView provider.
    public static void setWebViewRenderProcessClient(WebView webView, WebViewRenderProcessClient webViewRenderProcessClient) {
        WebViewFeature.Feature feature = AISmartReplyContentCache.RENDER_PROCESS_CLIENT_FEATURE;
        if (feature.isSupportedByFramework()) {
            // The framework path hands the client to the adapter directly, with no provider
            // wrapper.
            FrameworkWebViewAdapter.setRenderProcessClient(webView, webViewRenderProcessClient);
        } else if (feature.isSupportedByWebView()) {
            getAdapter(webView).setRenderProcessClient(null, webViewRenderProcessClient);
        } else {
            throw AISmartReplyContentCache.createUnsupportedOperation();
        }
    }

    public interface Callback2 {
    }
}
