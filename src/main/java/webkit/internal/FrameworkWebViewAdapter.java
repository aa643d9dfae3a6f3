/*
 * Static bridge over android.webkit calls that exist only from Android Q, so callers must check
 * the API level first. Every platform callback reaches the compat client with the process's shared
 * wrapper.
 */
package webkit.internal;

import android.webkit.WebView;
import android.webkit.WebViewRenderProcess;

import webkit.WebViewRenderProcessClient;

/**
 * The framework's render process API (Android Q and later) for the compat code: the compat client is
 * told each switch with the process's wrapper, which keeps whether the process answers.
 */
public final class FrameworkWebViewAdapter {

    private FrameworkWebViewAdapter() {
    }

    public static WebViewRenderProcess getRenderProcess(WebView webView) {
        return webView.getWebViewRenderProcess();
    }

    public static void setRenderProcessClient(WebView webView, WebViewRenderProcessClient client) {
        // A null compat client clears the platform client rather than being wrapped.
        webView.setWebViewRenderProcessClient(client != null ? wrapClient(client) : null);
    }

    public static android.webkit.WebViewRenderProcessClient wrapClient(final WebViewRenderProcessClient client) {
        // A new platform client per call; the state stays per process.
        return new android.webkit.WebViewRenderProcessClient() {
            @Override
            public void onRenderProcessUnresponsive(WebView view, WebViewRenderProcess renderProcess) {
                client.onRenderProcessUnresponsive(view, state(renderProcess, false));
            }

            @Override
            public void onRenderProcessResponsive(WebView view, WebViewRenderProcess renderProcess) {
                client.onRenderProcessResponsive(view, state(renderProcess, true));
            }
        };
    }

    private static ActionRequestBody state(WebViewRenderProcess renderProcess, boolean responsive) {
        // A null process reaches the client as a null state; otherwise the flag is set before the
        // client runs, so its isResponsive matches the callback.
        if (renderProcess == null) return null;
        ActionRequestBody state = ActionRequestBody.wrap(renderProcess);
        state.setResponsive(responsive);
        return state;
    }
}
