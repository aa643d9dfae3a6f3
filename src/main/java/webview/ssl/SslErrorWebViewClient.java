/*
 * Abstract WebViewClient base whose subclasses decide SSL errors in handleSslError, which receives
 * the view, handler and error plus an SslDecision that declares no methods.
 */
package webview.ssl;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public abstract class SslErrorWebViewClient extends WebViewClient {

  protected abstract void handleSslError(final WebView view,
                                         final SslErrorHandler handler,
                                         final SslError error,
                                         final SslDecision callback);

  public interface SslDecision {
  }
}
