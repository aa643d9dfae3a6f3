package org.chromium.support_lib_boundary;

import android.webkit.WebView;

/**
 * Stand-in for the WebView APK's support-library glue (androidx.webkit's boundary interfaces, not served):
 * the per-WebView provider that a WebView package offering the glue hands out. Only the render process
 * members the program calls; no WebView package in this build offers the glue.
 */
public interface WebViewProviderBoundaryInterface {

    /** The render process that serves this WebView, or null while none is running. */
    Renderer getWebViewRenderer();

    /** Sets (or clears, with null) the listener for the render process's responsiveness. */
    void setWebViewRendererClient(RendererClient client);

    /** A render process as the provider sees it. */
    interface Renderer {
        boolean terminate();
    }

    /** Told by the provider when a render process stops or starts answering. */
    interface RendererClient {
        void onRendererUnresponsive(WebView webView, Renderer renderer);

        void onRendererResponsive(WebView webView, Renderer renderer);
    }
}
