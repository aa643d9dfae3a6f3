package com.ss.android.lark.openapi.move

import com.bytedance.ee.larkwebview.base.LarkWebView

/**
 * What a web app's container hands to the open API when it injects its web view: the web view
 * and the web app's id.
 */
abstract class AbstractInjectWebViewDelegate {
    abstract fun getWebView(): LarkWebView?

    abstract fun getAppId(): String?
}
