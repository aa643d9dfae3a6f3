/*
 * Keeps the browser it is given in onWebViewCreated and hands it out through getBrowser.
 * Subclasses override the hooks they need and createHandlers, whose default is a fresh empty list.
 */
package com.ss.android.lark.chameleon;

import com.bytedance.ee.bear.browser.BrowserWeb;

import java.util.ArrayList;

/**
 * A plugin of a Chameleon web container that answers bridge calls from its pages: it is told of the
 * container's browser once its WebView is created, and gives the handlers of the APIs it serves.
 */
public abstract class ChameleonJsbPlugin {

    private BrowserWeb browser;

    /** The container's browser; null until its WebView is created. */
    public BrowserWeb getBrowser() {
        return browser;
    }

    public void onWebViewCreated(BrowserWeb browser) {
        // A later call replaces the stored browser. A subclass that overrides this without calling
        // super leaves getBrowser null.
        this.browser = browser;
    }

    /** Same-layer rendering of the browser is torn down: a plugin that embedded native views releases them. */
    public void releaseSameRender(BrowserWeb browser) {
    }

    /** The handlers of the bridge APIs this plugin serves (none unless a plugin gives them). */
    public ArrayList<JsbHandler<?>> createHandlers() {
        // A new list on each call, so a caller may add to it.
        return new ArrayList<>();
    }
}
