/*
 * Builds the rendered URL card view that the pin factories attach to their pins.
 * createUrlPreviewComponent checks the hang point, times the build and hands it to
 * createUrlCardComponent. That method works out a card width from the TransContext, assembles
 * URLPreviewParams and a URLPreviewView, and turns the entity into a VirtualNodeView.
 * buildActionProvider then gives the preview view a long-click configuration when the context
 * resolves to an Activity. A null hang point, invalid card data, a non-positive width or a missing
 * component each yield null.
 */
package pin2

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.longclick.LongClickConfig
import app.ui.icon.WidthModeResolver
import com.ss.android.lark.appreciablelib.Scene
import com.ss.android.lark.chat.chatwindow.chat.data.convert.textprocess.TextProcessConfig
import com.ss.android.lark.chat.chatwindow.chat.message.actionimpl.MessageActionResolver
import com.ss.android.lark.chat.chatwindow.chat.newstruct.common.entity.preview.PinUrlPreviewHangPoint
import com.ss.android.lark.chat.entity.chat.Chat
import com.ss.android.lark.chat.preview.creator.ChatPreviewComponentCreator
import com.ss.android.lark.export.entity.UrlCardPreviewEntity
import com.ss.android.lark.export.params.URLPreviewParams
import com.ss.android.lark.log.Log
import com.ss.android.lark.utils.UIHelper
import preview.config2.ScaleController
import preview.config2.URLPreviewView
import preview.render.VirtualNodeView
import app.report7.ModuleLogger
import java.util.HashMap
import kotlin.jvm.JvmStatic

object UrlPreviewComponentFactory {

    /**
     * Returns null for a null hang point or one whose isValidCardData is false; otherwise it
     * returns whatever createUrlCardComponent gives, which may itself be null.
     */
    @JvmStatic
    fun createUrlPreviewComponent(
        pinUrlPreviewHangPoint: PinUrlPreviewHangPoint?,
        transContext: TransContext
    ): VirtualNodeView? {
        if (pinUrlPreviewHangPoint == null) {
            return null
        }
        if (pinUrlPreviewHangPoint.isValidCardData) {
            val urlCardPreviewEntity = pinUrlPreviewHangPoint.getUrlCardPreviewEntity()
            // True only when the preview id starts with "urlPreview" ignoring case, e.g.
            // "URLPreview-42"; a null anywhere along the chain gives false. The flag is passed on
            // to setInline.
            val isUrlPreview = urlCardPreviewEntity?.getInlineEntity()?.getPreviewId()?.startsWith("urlPreview", true) ?: false
            // Elapsed wall-clock milliseconds around the build are stored on the entity even when
            // the build returns null.
            val currentTimeMillis = System.currentTimeMillis()
            val previewComponent = createUrlCardComponent(urlCardPreviewEntity, HashMap<String, Any?>(), isUrlPreview, transContext)
            urlCardPreviewEntity?.setComponentTreeTime(System.currentTimeMillis() - currentTimeMillis)
            return previewComponent
        }
        return null
    }

    private fun createUrlCardComponent(urlCardPreviewEntity: UrlCardPreviewEntity?, extras: Map<String, Any?>, inline: Boolean, transContext: TransContext): VirtualNodeView? {
        val chat = transContext.chat
        val inlineEntity = urlCardPreviewEntity?.getInlineEntity()
        // A null from the width provider counts as 0, which makes the minimum below non-positive
        // and aborts the build.
        val maxWidth = transContext.fetcher.invoke() ?: 0
        val widthMode = urlCardPreviewEntity?.getRenderRouterEntity()?.getWidthMode()
        val widthModeResolver = WidthModeResolver
        // The card width in px is the smaller of the provider width and the width
        // WidthModeResolver gives for the entity's width mode; e.g. 720 and 600 give 600.
        val coerceAtMost = maxWidth.coerceAtMost(widthModeResolver.resolveWidthPx(transContext.context, widthMode))
        // A zero or negative width logs and returns null before any view is created.
        if (coerceAtMost <= 0) {
            ModuleLogger.d("modules/biz/im/chat/", "PinVOTransformUtil", "69")
            Log.e("CaltaZoModel", "card Width is invalid")
            return null
        }
        val params = URLPreviewParams.Builder().setTitle(inlineEntity?.getPreviewId()).setInline(inline).setSourceUrl(inlineEntity?.getUrl()?.getUrl()).setEnabled(chat.isGroup).setExtras(extras).setContentId(chat.getId()).setPreviewUrl(chat.getName()).setParentId(inlineEntity?.getSourceId()).setStartTime(inlineEntity?.getAppInfo()?.getAppId()).setEndTime(inlineEntity?.getAppInfo()?.getSceneType()).build()
        val uRLPreviewView = URLPreviewView(transContext.context, transContext.lifecycleOwner, null, params, null)
        val currentStateId = urlCardPreviewEntity?.getPreviewBody()?.getCurrentStateId()
        val component = ChatPreviewComponentCreator(uRLPreviewView, null).createFromEntity(urlCardPreviewEntity, currentStateId)
        if (component != null) {
            // The VirtualNodeView gets the px width converted to dp, Int.MAX_VALUE as its last
            // size argument, and a listener that ignores detach.
            val virtualNodeView = VirtualNodeView(component, NoOpCallback(), UIHelper.px2dp(coerceAtMost), Int.MAX_VALUE)
            // The long-click config is set only once a component exists, and it is null when the
            // context does not resolve to an Activity.
            uRLPreviewView.longClickCompat = buildActionProvider(transContext.context, coerceAtMost, virtualNodeView, chat)
            return virtualNodeView
        }
        return null
    }

    /**
     * The service registry maps ServiceResolver to a MessageActionResolver for the chat; the card
     * width becomes the view type and a ScaleController over the rendered view becomes the
     * listener.
     */
    private fun buildActionProvider(context: Context, width: Int, virtualNodeView: VirtualNodeView, chat: Chat): LongClickConfig? {
        // A wrapper that is not a FragmentActivity is unwrapped one level before the Activity check
        val resolvedContext = if (context !is FragmentActivity && context is ContextWrapper) context.baseContext else context
        // Only a FragmentActivity passed directly, or a non-FragmentActivity wrapper whose base
        // context is an Activity, reaches this branch; anything else gets null.
        if (resolvedContext is Activity) {
            val actionResolver = MessageActionResolver(resolvedContext, Scene.Chat, chat)
            val serviceRegistry = LongClickConfig.ServiceRegistry()
            serviceRegistry.register(LongClickConfig.ServiceResolver::class.java, actionResolver)
            return LongClickConfig.Builder().setResolver(serviceRegistry).setViewType(width).setListener(ScaleController(virtualNodeView)).build()
        }
        return null
    }

    /**
     * The listener given to every VirtualNodeView built here; detaching triggers no action.
     */
    private class NoOpCallback : VirtualNodeView.Listener {
        override fun onDetached() {
        }
    }

    /**
     * Carries the inputs from the pin builders down to the card build: the context for views and
     * width resolution, the chat for params and actions, a provider of the maximum card width in
     * px, and an optional lifecycle owner for URLPreviewView.
     */
    data class TransContext(
        val context: Context,
        val chat: Chat,
        val fetcher: TextProcessConfig.IntProvider,
        val lifecycleOwner: LifecycleOwner?
    )
}
