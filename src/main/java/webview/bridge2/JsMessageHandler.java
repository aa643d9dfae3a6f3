/*
 * Receives numeric progress updates and parsed JSON messages, each paired with its WebView.
 */
package webview.bridge2;

import android.webkit.WebView;

import org.json.JSONObject;

public interface JsMessageHandler {

  void onProgress(WebView webView, long number);

  void onJsonMessage(WebView webView, String name, String token, JSONObject data);
}
