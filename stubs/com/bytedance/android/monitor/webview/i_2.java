package com.bytedance.android.monitor.webview;

import android.webkit.WebView;

/**
 * Stand-in for the hybrid monitor SDK's web view helper (its callers name it i_2): F() is the
 * shared instance, l(view) the URL the view shows.
 */
public final class i_2 {
    private static final i_2 INSTANCE = new i_2();

    public static i_2 F() {
        return INSTANCE;
    }

    public String l(WebView view) {
        return view == null ? null : view.getUrl();
    }
}
