package webkit;

/**
 * Lets a caller ask whether the WebView render process is responsive.
 */
public abstract class WebViewRenderProcessState {

    public abstract boolean isResponsive();
}
