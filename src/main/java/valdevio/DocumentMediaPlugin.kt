/*
 * Ties a media toolbar to a document plugin host's lifecycle. onCreate wraps the host in a
 * delegate, builds a MediaToolbarController around it and attaches its toolbar; onPause detaches
 * and drops it, then resets the status bar from the bg_body color. The delegate forwards web
 * events through the host's bridge and hands converted media items to OfficeSelectMediaPlugin.
 */
package valdevio

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.FragmentActivity
import com.alibaba.fastjson.JSONObject
import com.bytedance.ee.bear.document.TorriDorFactory
import com.bytedance.ee.bear.document.plugin.media.OfficeSelectMediaPlugin
import com.bytedance.ee.bear.document.render.init.DocumentRenderLifecycleListener
import com.bytedance.ee.bear.document.toolbar.media.MediaToolbarController
import com.bytedance.ee.bear.document.toolbar.media.MediaToolbarDelegate
import com.bytedance.ee.bear.document.toolbar.media.impl.SelectedMediaItem
import com.bytedance.ee.bear.valdevio.R
import com.ss.android.lark.chameleon.pluginapi.ChameleonPluginHost
import statusbar.StatusBarHelper
import io.reactivex.disposables.Disposable

class DocumentMediaPlugin(
        documentPluginFactory: TorriDorFactory
) : DocumentRenderLifecycleListener(documentPluginFactory) {

    companion object {
        /**
         * Contrast ratio against white at or below which bg_body counts as light; ratios run from
         * 1 (identical colors) to 21 (black on white).
         */
        private const val ContrastThreshold = 3.0
    }

    /**
     * Non-null only between onCreate and onPause.
     */
    private var mediaToolbar: MediaToolbarController? = null

    class PluginMediaCallback(private val host: ChameleonPluginHost) : MediaToolbarDelegate {
        override fun getActivity(): FragmentActivity? {
            return host.getActivity()
        }

        /**
         * Always reports the document as editable.
         */
        override fun isReadOnly(): Boolean {
            return false
        }

        override fun sendToWeb(event: String, params: JSONObject) {
            // The null callback means any reply from the web side is not received here.
            host.web.bridge.callHandler(event, params, null)
        }

        /**
         * Copies each item into the api package's SelectedMediaItem, setting src after
         * construction because the constructor does not take it. Items are dropped if the host has
         * no OfficeSelectMediaPlugin, and null is always returned, so callers get nothing to
         * dispose.
         */
        override fun insertMedias(mediaItems: List<SelectedMediaItem>): Disposable? {
            val newMediaItems = ArrayList<com.bytedance.ee.bear.api.toolbar.media.impl.SelectedMediaItem>(mediaItems.size)

            mediaItems.forEach {
                val newSelectedMediaItem = com.bytedance.ee.bear.api.toolbar.media.impl.SelectedMediaItem(it.contentType, it.uuid, it.mediaFile, it.width, it.height, it.duration, it.fileSize, it.fileName)
                newSelectedMediaItem.src = it.src
                newMediaItems.add(newSelectedMediaItem)
            }
            val plugin = host.getPlugin(OfficeSelectMediaPlugin::class.java)
            plugin?.insertMedias(newMediaItems)
            return null
        }
    }

    private fun createMediaCallback(host: ChameleonPluginHost): MediaToolbarDelegate {
        return PluginMediaCallback(host)
    }

    override fun onCreate(host: ChameleonPluginHost) {
        super.onCreate(host)
        val toolbarController = MediaToolbarController(createMediaCallback(host))
        toolbarController.getToolbar().attach()
        mediaToolbar = toolbarController
    }

    override fun onPause(host: ChameleonPluginHost) {
        val mediaPlugin = mediaToolbar?.getToolbar()
        // Detaching and clearing the field lets a later onCreate attach a fresh controller.
        mediaPlugin?.detach()
        mediaToolbar = null
        super.onPause(host)
        val context = host.getFragment()?.activity


        /**
         * 恢复状态栏颜色
         */
        context?.let {
            val statusBarColor = ContextCompat.getColor(context, R.color.bg_body)
            StatusBarHelper.setStatusBarColor(context, statusBarColor, isLightBackground(context))
        }
    }


    private fun isLightBackground(context: Context): Boolean {
        val whiteColor = Color.WHITE
        val backgroundColor = ContextCompat.getColor(context, R.color.bg_body)
        // Pure white bg_body gives a ratio of 1.0, so it counts as light; black gives 21, so it
        // does not.
        return ColorUtils.calculateContrast(whiteColor, backgroundColor) <= ContrastThreshold
    }
}
