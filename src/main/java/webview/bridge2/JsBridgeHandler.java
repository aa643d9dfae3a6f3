/*
 * Contract for a page bridge, called once when a page loads with its data state and again for each
 * incoming message and its string fields.
 */
package webview.bridge2;

import android.webkit.WebView;

import data.DataState;

public interface JsBridgeHandler {

  void onPageLoad(WebView webView, DataState dataState);

  void onReceiveMessage(WebView webView, String name, String token, String ext, String cmd,
      String traceId, String param);
}
