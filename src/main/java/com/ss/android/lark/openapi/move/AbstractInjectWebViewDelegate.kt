/*
 * Subclasses supply the web view and app id. Unless overridden, createResourceRequest ignores its
 * three arguments and returns the default session that ProviderFactory creates.
 */
package com.ss.android.lark.openapi.move

import com.bytedance.ee.larkwebview.base.LarkWebView

/**
 * What a web app's container hands to the open API when it injects its web view: the web view
 * and the web app's id.
 */
abstract class AbstractInjectWebViewDelegate {
    abstract fun getWebView(): LarkWebView?

    abstract fun getAppId(): String?

    /**
     * The permission answer for [apiName] of the app [appId] ([secureMode] 1 in a release, else 0):
     * approved unless the container's delegate decides otherwise.
     */
    open fun createResourceRequest(apiName: String, appId: String?, secureMode: Int): apicheck.CheckResult? =
        app.openapi.provider.ProviderFactory.createDefaultSession()
}
