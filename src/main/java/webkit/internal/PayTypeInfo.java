/*
 * Wraps one WebView's provider handle: getRenderProcess wraps its current renderer, and
 * setRenderProcessClient installs a provider client that turns each renderer callback into the
 * shared wrapper and then calls the compat client.
 */
package webkit.internal;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

import java.util.concurrent.Executor;

import webkit.WebViewRenderProcessClient;
import webkit.WebViewRenderProcessState;

/**
 * The compat calls on one WebView through its WebView package's provider (before Android Q).
 */
public class PayTypeInfo {

    private final WebViewProviderBoundaryInterface provider;

    public PayTypeInfo(WebViewProviderBoundaryInterface provider) {
        this.provider = provider;
    }

    public WebViewRenderProcessState getRenderProcess() {
        WebViewProviderBoundaryInterface.Renderer renderer = provider.getWebViewRenderer();
        // A WebView whose provider reports no renderer gives null.
        return renderer != null ? ActionRequestBody.wrap(renderer) : null;
    }

    /** Sets the client, called on the executor when one is given, else on the provider's thread. */
    public void setRenderProcessClient(final Executor executor, final WebViewRenderProcessClient client) {
        if (client == null) {
            // A null client clears the provider's client.
            provider.setWebViewRendererClient(null);
            return;
        }
        provider.setWebViewRendererClient(new WebViewProviderBoundaryInterface.RendererClient() {
            @Override
            public void onRendererUnresponsive(final WebView webView, WebViewProviderBoundaryInterface.Renderer renderer) {
                // The flag is set here, on the provider's callback thread and before the hand-off,
                // so the wrapper is updated as the provider reports, whatever the executor does
                // with the task.
                final ActionRequestBody state = state(renderer, false);
                run(executor, () -> client.onRenderProcessUnresponsive(webView, state));
            }

            @Override
            public void onRendererResponsive(final WebView webView, WebViewProviderBoundaryInterface.Renderer renderer) {
                final ActionRequestBody state = state(renderer, true);
                run(executor, () -> client.onRenderProcessResponsive(webView, state));
            }
        });
    }

    private static ActionRequestBody state(WebViewProviderBoundaryInterface.Renderer renderer, boolean responsive) {
        if (renderer == null) return null;
        ActionRequestBody state = ActionRequestBody.wrap(renderer);
        state.setResponsive(responsive);
        return state;
    }

    private static void run(Executor executor, Runnable task) {
        // With no executor the task runs in place, so the provider's callback returns only after
        // the compat client does.
        if (executor != null) executor.execute(task); else task.run();
    }
}
