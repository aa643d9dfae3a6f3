/*
 * Declares how the host asks for a page fragment and supplies one implementation that wraps a URL
 * in a new web container fragment on every call.
 */
package com.bytedance.ee.bear.lark.dependency

import android.content.Context
import androidx.fragment.app.Fragment

/** Makes the fragments the host shows pages in: a web container for a URL. */
interface HomePageFragmentFactory {
    /** A fragment showing [url], or null when none can be made; [showTitleBar] adds the container's title bar. */
    fun createUrlFragment(context: Context, url: String, showTitleBar: Boolean): Fragment?
}

/**
 * The host's pages as the web container shows them: a URL opens in a
 * [com.bytedance.lark.webview.container.impl.WebContainerFragment] (which has no title bar of its own).
 */
class WebHomePageFragmentFactory : HomePageFragmentFactory {
    override fun createUrlFragment(context: Context, url: String, showTitleBar: Boolean): Fragment? {
        // An empty URL yields null rather than a blank container.
        if (url.isEmpty()) return null
        return com.bytedance.lark.webview.container.impl.WebContainerFragment().apply {
            // The URL travels as a fragment argument, so it survives the fragment being recreated
            // from saved state.
            arguments = android.os.Bundle().apply { putString(com.bytedance.lark.webview.container.impl.WebContainerFragment.ARG_URL, url) }
        }
    }
}
