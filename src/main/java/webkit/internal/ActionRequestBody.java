/*
 * Each wrapper holds exactly one of the two handles. The adapters fetch it through wrap on every
 * responsiveness callback and set its flag before the compat client is called, so isResponsive
 * gives the last state reported for that process.
 */
package webkit.internal;

import android.webkit.WebViewRenderProcess;

import java.util.Map;
import java.util.WeakHashMap;

import webkit.WebViewRenderProcessState;

/**
 * A render process as the compat API shows it, over the framework's process (Android Q and later) or the
 * WebView package's. One wrapper a process, so the responsiveness its client was told stays with it.
 */
public class ActionRequestBody extends WebViewRenderProcessState {

    /**
     * Keys are the raw handles of either kind, held weakly; every access locks the map, since
     * WeakHashMap is not thread-safe.
     */
    private static final Map<Object, ActionRequestBody> WRAPPERS = new WeakHashMap<>();

    private final WebViewRenderProcess frameworkProcess;
    private final org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface.Renderer providerProcess;
    /**
     * Volatile because callbacks set it on one thread and clients may read it on another; true
     * until a callback reports otherwise.
     */
    private volatile boolean responsive = true;

    private ActionRequestBody(WebViewRenderProcess frameworkProcess,
            org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface.Renderer providerProcess) {
        this.frameworkProcess = frameworkProcess;
        this.providerProcess = providerProcess;
    }

    public static ActionRequestBody wrap(WebViewRenderProcess renderProcess) {
        synchronized (WRAPPERS) {
            // Lookup is by the handle's equals, so a second wrap of the same process returns the
            // first wrapper, flag included.
            ActionRequestBody wrapper = WRAPPERS.get(renderProcess);
            if (wrapper == null) {
                wrapper = new ActionRequestBody(renderProcess, null);
                WRAPPERS.put(renderProcess, wrapper);
            }
            return wrapper;
        }
    }

    public static ActionRequestBody wrap(org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface.Renderer renderer) {
        synchronized (WRAPPERS) {
            ActionRequestBody wrapper = WRAPPERS.get(renderer);
            if (wrapper == null) {
                wrapper = new ActionRequestBody(null, renderer);
                WRAPPERS.put(renderer, wrapper);
            }
            return wrapper;
        }
    }

    void setResponsive(boolean responsive) {
        this.responsive = responsive;
    }

    @Override
    public boolean isResponsive() {
        return responsive;
    }

    /** Ends the render process; false when it could not be ended (or there is none). */
    @Override
    public boolean terminate() {
        // The framework handle is used when present, otherwise the provider's.
        if (frameworkProcess != null) return frameworkProcess.terminate();
        return providerProcess != null && providerProcess.terminate();
    }
}
