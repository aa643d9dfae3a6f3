package preview.lynx

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnAttach
import androidx.core.view.updatePaddingRelative
import androidx.fragment.app.Fragment
import app.container.view.IvyContainer
import com.norvomex.ivykit.api.plugin.IvyPluginService
import com.valreria.ivykit.R
import com.valreria.utils.logger.FLogger
import inflate.LayoutInflateUtils
import java.net.URLEncoder

class PreviewLynxFragment : Fragment() {

    companion object {

    }

    private var lynxKitView: IvyContainer? = null
    private var pageUrl: String? = null

    private var rootLayout: View? = null
    private var titleView: View? = null

    private fun parseQueryParams(url: String): Map<String, String> {
        val params = LinkedHashMap<String, String>()
        val uri = Uri.parse(url)
        for (name in uri.queryParameterNames) {
            uri.getQueryParameter(name)?.let {
                params[name] = it
            }
        }
        return params
    }

    /**
     * Joins with "&" on the assumption that url already has a query; an empty map returns url
     * unchanged, and URLEncoder turns spaces into "+".
     */
    private fun appendQueryParams(url: String, params: Map<String, String>): String {
        val tmpUrl = params.map {
            URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8")
        }.joinToString("&")
        return if (tmpUrl.isEmpty()) {
            url
        } else {
            "$url&$tmpUrl"
        }
    }

    /**
     * Encodes the url so it can be passed as a query parameter value.
     */
    private fun encodeUrl(url: String): String {
        return URLEncoder.encode(url, "UTF-8")
    }

    private fun buildPreviewUrl(url: String): String {
        val params = parseQueryParams(url)
        val targetUrl =
            "aweme://lynxview/?surl=${encodeUrl(url)}&loader_name=forest&disable_cdn_cache=1"
        val newUrl = appendQueryParams(targetUrl, params)
        FLogger.d(
            tag = "PreviewLynxFragment",
            msg = "targetUrl -> $targetUrl , newUrl -> $newUrl"
        )
        return newUrl
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a "url" argument pageUrl stays null and no container is created.
        arguments?.run {
            getString("url")?.let {
                pageUrl = buildPreviewUrl(it)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // If inflation yields null, the base Fragment implementation supplies the view.
        val rootView = LayoutInflateUtils.inflate(
            inflater,
            R.layout.valreria_preview_lynx,
            container,
            false
        ) ?: return super.onCreateView(inflater, container, savedInstanceState)
        pageUrl?.let {
            // When no container is created, return@let skips adding it and leaves rootLayout and
            // titleView null.
            lynxKitView =
                IvyPluginService.createPluginView2(requireContext(), it) ?: return@let
            val container = rootView.findViewById<ViewGroup>(R.id.preview_lynx_container)
            container.addView(
                lynxKitView?.rootView,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            rootLayout = rootView.findViewById(R.id.root_layout)
            titleView = rootView.findViewById(R.id.title)
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty url makes every flag fall back to "0".
        setupTitleView(pageUrl ?: "")
    }

    /**
     * translate title ui
     */
    private fun setupTitleView(url: String) {
        FLogger.d(
            tag = "PreviewLynxFragment",
            msg = "setupTitleView: $url"
        )
        // Only the exact value "1" turns a flag on; a missing parameter or a parse failure counts
        // as "0".
        val transStatusBar = try {
            Uri.parse(url).run {
                getQueryParameter("trans_status_bar") ?: "0"
            }
        } catch (e: Exception) {
            "0"
        }
        val shouldFullScreen = try {
            Uri.parse(url).run {
                getQueryParameter("should_full_screen") ?: "0"
            }
        } catch (e: Exception) {
            "0"
        }
        // Either flag drops the top padding so the content extends under the status bar.
        updatePadding(transStatusBar == "1" || shouldFullScreen == "1")
        val hideNavBar = try {
            Uri.parse(url).run {
                getQueryParameter("hide_nav_bar") ?: "0"
            }
        } catch (e: Exception) {
            "0"
        }
        // The title is shown unless hide_nav_bar is "1".
        titleView?.visibility = if (hideNavBar == "1") View.GONE else View.VISIBLE
    }

    /**
     * Start and end padding are kept; bottom always takes the navigation bar inset, and top takes
     * the status bar inset unless consumed is true.
     */
    private fun updatePadding(consumed: Boolean) {
        val rootView = rootLayout ?: return
        if (!ViewCompat.isAttachedToWindow(rootView)) {
            // Before attachment the root insets are not available, so the call reruns itself once
            // the view attaches.
            rootView.doOnAttach { updatePadding(consumed) }
            return
        }
        // Insets are read once the view is attached; without them both values fall back to 0.
        val systemBarsBottom = ViewCompat.getRootWindowInsets(rootView)
            ?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: 0
        val systemBarsTop = ViewCompat.getRootWindowInsets(rootView)
            ?.getInsets(WindowInsetsCompat.Type.statusBars())?.top ?: 0
        val start = rootView.paddingStart
        val end = rootView.paddingEnd
        if (consumed) {
            FLogger.i(
                func = "updatePaddingRelative",
                msg = "view:${rootView::class.java.simpleName},source:onLynxViewCreated,start:${start},top:0,end:${end},bottom:${systemBarsBottom}"
            )
            rootView.updatePaddingRelative(
                start,
                0,
                end,
                systemBarsBottom
            )
        } else {
            FLogger.i(
                func = "updatePaddingRelative",
                msg = "view:${rootView::class.java.simpleName},source:onLynxViewCreated,start:${start},top:${systemBarsTop},end:${end},bottom:${systemBarsBottom}"
            )
            rootView.updatePaddingRelative(
                start,
                systemBarsTop,
                end,
                systemBarsBottom
            )
        }
    }
}
