/*
 * Relays WebView client events to every non-null WebViewCallback held in the WebAppRegistry
 * singleton. Each listener receives the view, its application context, the URL and the registry's
 * current values. Page start, page finish, SSL error and legacy error are forwarded. Resource and
 * HTTP errors are ignored, and request interception or override never takes effect: interception
 * returns null and override resolves to false.
 */
package web.container;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import app.webview2.WebAppRegistry;
import app.webview2.WebViewCallback;
import web.callback.PageStartListener;
import web.callback.RequestInterceptor;
import web.callback.WebErrorListener;

public class WebViewEventForwarder implements PageStartListener, RequestInterceptor, WebErrorListener {
   /**
    * Uses the application context rather than the view's own context.
    */
   private Context getAppContext(WebView webView) {
      return webView.getContext().getApplicationContext();
   }

   @Override
   public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
      return null;
   }

   @Override
   public void onPageStarted(WebView view, String url, Bitmap favicon) {
      // Looks up the listener map and the values from the singleton on each iteration, and skips
      // null entries.
      for (WebViewCallback callback : WebAppRegistry.getInstance().getListeners().values()) {
         if (callback != null) {
            callback.onPageStarted(view, this.getAppContext(view), url, WebAppRegistry.getInstance().getValues());
         }
      }

   }

   @Override
   public void onReceivedResourceError(WebView view, WebResourceRequest request, WebResourceError error) {
   }

   @Override
   public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
      for (WebViewCallback callback : WebAppRegistry.getInstance().getListeners().values()) {
         if (callback != null) {
            // The SSL callback carries no URL, so the view's current URL is used.
            callback.onSslError(view, this.getAppContext(view), view.getUrl(), error, WebAppRegistry.getInstance().getValues());
         }
      }

   }

   @Override
   public void onReceivedLegacyError(WebView view, int errorCode, String description, String failingUrl) {
      for (WebViewCallback callback : WebAppRegistry.getInstance().getListeners().values()) {
         if (callback != null) {
            // Sends a fixed "Error" string and drops the received errorCode and description.
            callback.onPageError(view, this.getAppContext(view), failingUrl, "Error", WebAppRegistry.getInstance().getValues());
         }
      }

   }

   @Override
   public boolean shouldOverrideRequest(WebView view, WebResourceRequest request) {
      // A null request or URL gives false at once. Any other request is reduced to its URL string
      // and passed to shouldOverrideUrl, which currently always returns false.
      if (request == null) {
         return false;
      } else {
         return request.getUrl() == null ? false : this.shouldOverrideUrl(view, request.getUrl().toString());
      }
   }

   @Override
   public void onPageFinished(WebView view, String url) {
      for (WebViewCallback callback : WebAppRegistry.getInstance().getListeners().values()) {
         if (callback != null) {
            callback.onPageFinished(view, this.getAppContext(view), url, WebAppRegistry.getInstance().getValues());
         }
      }

   }

   @Override
   public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
   }

   @Override
   public boolean shouldOverrideUrl(WebView view, String urlString) {
      return false;
   }

   @Override
   public WebResourceResponse shouldInterceptUrl(WebView view, String urlString) {
      return null;
   }
}
