package webkit;

/**
 * Lets a caller ask whether the WebView render process is responsive.
 */
public abstract class WebViewRenderProcessState {

    public abstract boolean isResponsive();

    /** Ends the render process; false when this process can't be ended from here. */
    public boolean terminate() {
        return false;
    }
}
