/*
 * Owns one web view per view lifecycle: onCreateView makes it and loads the url argument,
 * onDestroyView destroys and drops it, and refresh reloads it only while it exists.
 */
package com.bytedance.lark.webview.container.impl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bytedance.ee.larkwebview.base.LarkWebView

/** The web container's page: a web view showing the "url" argument. */
class WebContainerFragment : Fragment() {
    var webView: LarkWebView? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LarkWebView(requireContext()).also { view ->
            webView = view
            // Without arguments or a url, the view stays blank.
            arguments?.getString(ARG_URL)?.let { view.loadUrl(it) }
        }

    override fun onDestroyView() {
        webView?.destroy()
        // From here until the next onCreateView, webView reads null and refresh does nothing.
        webView = null
        super.onDestroyView()
    }

    /** Added to a live activity and not being removed. */
    fun isActive(): Boolean {
        // A fragment that is not attached has no activity and returns false at once.
        val activity = activity ?: return false
        return isAdded && !isRemoving && !activity.isFinishing && !activity.isDestroyed
    }

    /** Loads the page again. */
    fun refresh() {
        webView?.reload()
    }

    companion object {
        const val ARG_URL = "url"
    }
}
