/*
 * Binds a URL-preview chat item into a widget container and handles taps on it. bindData checks
 * that the item is visible in the list, then attachLayout reuses or creates a rounded root layout
 * as the container's first child, renders the item's preview into it and sets its listeners. A tap
 * opens the current state's card URL through the browser dependency and then reports an
 * "open_page" hit point. A long press passes the item to the context's click listener, and null or
 * unavailable items are only logged.
 */
package urlpreview.widget

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import chat.preview.UrlPreviewHelper
import chat.widget2.CaltaLioContext
import chat.widget2.CaltaLioFactory
import com.norriren.component.ui.layout.LKUIRoundableLayout
import com.ss.android.lark.chat.R
import com.ss.android.lark.chat.chatwindow.chat.v2.plugin.widget.model.entity.CaltaLio
import com.ss.android.lark.chat.core.api.ChatCoreModule
import com.ss.android.lark.export.entity.UrlCardPreviewEntity
import com.ss.android.lark.export.entity.preview.UrlPreviewBody
import com.ss.android.lark.export.entity.preview.UrlPreviewState
import com.ss.android.lark.log.Log
import com.ss.android.lark.statistics.chat.ChatHitPointNew
import app.report7.ModuleLogger
import transition2.dpToPx
import urlpreview.UrlPreviewChatItem

class UrlPreviewWidgetBinder(
    val actionHandler: CaltaLioContext
) : CaltaLioFactory<UrlPreviewWidgetBinder.ViewHolder2, UrlPreviewChatItem> {

    override val type: CaltaLio.WidgetType get() = CaltaLio.WidgetType.URL_PREVIEW

    /**
     * Binding needs both an available item and a non-null container; a valid item with a missing
     * holder falls to the else branch and is logged as invalid data under its widgetId.
     */
    override fun bindData(holderData: UrlPreviewChatItem?, holder: ViewHolder2?) {

        if (isAvailable(holderData) && holder?.container != null) {
            if (holderData != null) {
                val container = holder.container

                container.visibility = if (isAvailable(holderData)) View.VISIBLE else View.GONE

                attachLayout(container, holderData)
            }
        } else {
            if (holderData == null) {
                ModuleLogger.d("modules/biz/im/chat/", "UrlPreviewWidgetBinder","56")
                Log.e(TAG, "widget card data is null")
            } else {
                ModuleLogger.d("modules/biz/im/chat/", "UrlPreviewWidgetBinder","58")
                Log.e(
                    TAG,
                    holderData.widgetId.toString() + " preview data is invalid "
                )
            }
        }

    }

    /**
     * The item is not used here; the holder only wraps the given container.
     */
    override fun createViewHolder(data: UrlPreviewChatItem?, container: ViewGroup): ViewHolder2 {
        return ViewHolder2(container)
    }

    /**
     * 是否满足显示条件
     */
    override fun isAvailable(holderData: UrlPreviewChatItem?): Boolean {
        // A null item counts as unavailable, because a null result is not equal to true.
        return holderData?.isVisibleInList() == true
    }

    private fun attachLayout(container: ViewGroup, data: UrlPreviewChatItem) {
        val context = container.context

        // The first child is reused only if it is a LKUIRoundableLayout; otherwise the container
        // is cleared so the new layout ends up as its only child, e.g. a stale TextView at index 0
        // is removed.
        val rootView = if (container.childCount >= 0) {
            val v = container.getChildAt(0)
            if (v != null && v is LKUIRoundableLayout) {
                v
            } else {
                container.removeAllViews()
                LKUIRoundableLayout(context)
            }
        } else {
            LKUIRoundableLayout(context)
        }

        rootView.visibility = View.VISIBLE
        // The 12dp corner radius is converted to pixels for the device's density.
        rootView.setRadiusInPx(dpToPx(12f, context))
        rootView.id = R.id.preview_root_view

        // Rendering happens before a new layout is added to the container.
        renderPreview(rootView, data)

        // -1 means the layout was just created and is not attached yet.
        if (container.indexOfChild(rootView) == -1) {
            container.addView(rootView)
        } else {
            //重新赋值，触发layout更新
            val lp = rootView.layoutParams
            rootView.layoutParams = FrameLayout.LayoutParams(lp)
        }

        // Listeners are set on every bind, so they replace earlier ones and capture the current
        // item.
        rootView.bindListeners(data)
    }

    private fun renderPreview(rootView: FrameLayout, data: UrlPreviewChatItem) {
        // With no preview, nothing is drawn, but the card preview below is still applied.
        val render = data.preview

        if (render != null) {
            render.attach(rootView).render()
        } else {
            val msg = "widget " + data.widgetId + " render is not attached!"
            ModuleLogger.d("modules/biz/im/chat/", "UrlPreviewWidgetBinder","101")
            Log.e(TAG, msg)
        }

        // Runs whether or not rendering happened, and passes null when the item has no hangPoint.
        UrlPreviewHelper.applyCardPreview(data.hangPoint?.urlCardPreviewEntity, "[create widget preview]")
    }

    private fun View.bindListeners(data: UrlPreviewChatItem) {
        setOnClickListener(UrlPreviewClickListener(data, this@UrlPreviewWidgetBinder))

        setOnLongClickListener(object :View.OnLongClickListener{
            override fun onLongClick(v: View?): Boolean {
                // The long press is consumed even when no listener is set.
                val clickListener = actionHandler.clickListener ?: return true
                clickListener.onClick(data, 0)
                return true
            }
        }
        )
    }

    /**
     * rootComponentId is sent only when the state's templateId maps to a template that has one;
     * otherwise it is null.
     */
    private fun reportHitPoint(
        previewBody: UrlPreviewBody,
        urlPreviewState: UrlPreviewState?,
        urlCardPreviewEntity: UrlCardPreviewEntity,
        url: String?
    ) {
        val templateId = urlPreviewState?.templateId
        val rootComponentId =
            if (!previewBody.templates.isEmpty() &&
                previewBody.templates[templateId] != null &&
                previewBody.templates[templateId]?.rootComponentId != null
            ) {
                previewBody.templates[templateId]?.rootComponentId
            } else null

        // If app info is missing, appId and sceneType are reported as null.
        val application = urlCardPreviewEntity.inlineEntity.appInfo

        val previewId = urlCardPreviewEntity.inlineEntity.previewId

        ChatHitPointNew.N(
            url,
            previewId,
            "open_page",
            rootComponentId,
            null,
            application?.appId?.toString(),
            application?.sceneType?.toString(),
            emptyMap()
        )
    }

    class ViewHolder2(container: ViewGroup) : CaltaLioFactory.ViewHolder2(container)

    companion object {
        private const val TAG = "UrlPreviewWidgetBinder"

        /**
         * Holds the binder so it can reach actionHandler and reportHitPoint.
         */
        private class UrlPreviewClickListener(
            val data: UrlPreviewChatItem,
            val binder: UrlPreviewWidgetBinder
        ) : View.OnClickListener {

            override fun onClick(v: View) {
                val urlCardPreviewEntity = data.hangPoint?.urlCardPreviewEntity
                // Without an entity or body, the tap does nothing.
                if (urlCardPreviewEntity?.previewBody == null) return

                val previewBody: UrlPreviewBody = urlCardPreviewEntity.previewBody ?: return

                val currentState = previewBody.getCurrentStateId()
                val states = previewBody.getStates()
                // The current state id must map to an existing state, or the tap is ignored.
                if (states == null || states.isEmpty() || states[currentState] == null) return

                val state = states[currentState]
                // androidUrl is preferred, and the generic url is used only when androidUrl is
                // null or empty; e.g. androidUrl "" with url set opens url.
                val cardURL =
                    if (state?.cardUrl != null && state.cardUrl?.androidUrl.isNullOrEmpty()) {
                        state.cardUrl?.url
                    } else {
                        state?.cardUrl?.androidUrl
                    }
                // The third argument is 1 for group chats and 0 otherwise.
                ChatCoreModule.chatCoreDependency.getBrowserDependency().openUrl(
                    v.context,
                    cardURL,
                    if (binder.actionHandler.chat.isGroup()) 1 else 0,
                    "card"
                )
                // The hit point is reported after openUrl, using the same resolved URL.
                binder.reportHitPoint(previewBody, state, urlCardPreviewEntity, cardURL)
            }
        }

    }
}
