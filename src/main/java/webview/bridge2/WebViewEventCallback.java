/*
 * Single-method callback that is handed a lifecycle state each time it fires.
 */
package webview.bridge2;

import lifecycle.LifecycleState;

public interface WebViewEventCallback {

  void onEvent(LifecycleState state);
}
