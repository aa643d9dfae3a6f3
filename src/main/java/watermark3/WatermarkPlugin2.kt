/*
 * Chat window plugin that decides whether to lay a partial watermark over the chat fragment, and
 * removes it when the plugin is torn down. bindChatData stores the component. onSetup fetches the
 * fragment-scoped ChatWatermarkViewModel and, once the message component reaches ON_CREATE, posts
 * a check. That check either re-attaches the watermark under the global strategy or applies the
 * feature gate and the chat rules. The view model's state records attach as 3 and detach as 2.
 */
package watermark3

import androidx.annotation.MainThread
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import draft.model.ChatInitData
import com.ss.android.lark.chat.chatwindow.biz.plugin.core.DefaultChatPlugin
import com.ss.android.lark.chat.chatwindow.biz.plugin.watermark.ChatWatermarkViewModel
import com.ss.android.lark.chat.chatwindow.chat.v2.component.ChatWindowComponent
import com.ss.android.lark.chat.chatwindow.chat.v2.component.message.MessageComponent
import com.ss.android.lark.chat.entity.chat.Chat
import com.ss.android.lark.syvoria.SyvoRiaModule
import com.ss.android.lark.log.Log
import securitywatermark.WatermarkApi

class WatermarkPlugin2 : DefaultChatPlugin() {
    private lateinit var chatComponent: ChatWindowComponent
    private var watermarkViewModel: ChatWatermarkViewModel? = null

    @MainThread
    private fun initViewModel() {
        // chatComponent is lateinit and is set in bindChatData, so this throws if onSetup runs
        // first. With no fragment the view model stays null and every state update is skipped.
        val fragment = chatComponent.fragment ?: return
        watermarkViewModel = ViewModelProvider(fragment)[ChatWatermarkViewModel::class.java]
    }

    /**
     * The check runs posted, not inline. With strategy 0, a state of 2 (detached) leads to a
     * re-attach, and any other state is just set to 3 without attaching.
     */
    private fun initWaterBg(chat: Chat) {
        postRunnable(Runnable {
            // 全局水印开启时，业务水印已移除则重新添加，否则只更新状态
            if (WatermarkApi.getService().watermarkStrategy == 0) {
                Log.i(TAG, "global watermark is on chatId: ${chat.id}")
                if (watermarkViewModel?.watermarkState == 2) {
                    Log.i(TAG, "global watermark is on reAttach: ${chat.id}")
                    attachWatermark()
                } else {
                    watermarkViewModel?.updateWatermarkState(3)
                }
            } else {
                Log.i(TAG, "global watermark is off chatId: ${chat.id}")
                checkWatermark(chat)
            }
        })
    }

    override fun onSetup(component: ChatWindowComponent, initData: ChatInitData) {
        val messageComponent = component.getExtension(MessageComponent::class.java)
        initViewModel()
        messageComponent?.lifecycle?.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            fun onCreate() {
                initWaterBg(initData.chat)
            }
        })
    }

    override fun bindChatData(component: ChatWindowComponent, initData: ChatInitData) {
        super.bindChatData(component, initData)
        chatComponent = component
    }

    /**
     * Detaches before the superclass teardown and marks state 2, which a later global-strategy
     * check treats as a cue to re-attach.
     */
    override fun transferDataOnDestroy() {
        detachWatermark()
        super.transferDataOnDestroy()
    }

    override fun requiresKeyboard(): Boolean = true

    private fun attachWatermark() {
        WatermarkApi.getService().attachPartialWatermark(fragment)
        watermarkViewModel?.updateWatermarkState(3)
    }

    private fun detachWatermark() {
        WatermarkApi.getService().detachPartialWatermark(fragment)
        watermarkViewModel?.updateWatermarkState(2)
    }

    private fun checkWatermark(chat: Chat) {
        val isFgOn = SyvoRiaModule.getSyvoRiaService().isCurrentEnable(
            FG_WATER_MARK
        )
        val isAIChat = chat.isAIChat
        // With the gate on in an AI chat, the watermark is attached whatever the tenant. Otherwise
        // only a cross-tenant chat flagged with a watermark gets one; for example, gate off,
        // cross-tenant and isHasWatermark true attaches.
        if (shouldShowWatermark(isFgOn, isAIChat)) {
            attachWatermark()
            return
        }
        if (!chat.isCrossTenant) {
            Log.i(TAG, "chat is not cross tenant, not show watermark chatId: ${chat.id}")
        } else if (!chat.isHasWatermark) {
            Log.i(TAG, "chat is cross tenant, not hasWatermark chatId: ${chat.id}")
        } else {
            Log.i(TAG, "chat is cross tenant, hasWatermark chatId: ${chat.id}")
            attachWatermark()
        }
    }

    @VisibleForTesting
    fun shouldShowWatermark(cmsFg: Boolean, isAIChat: Boolean) =
        Log.i(TAG, "isFgOn: $cmsFg, isAIChat: $isAIChat").let { cmsFg && isAIChat }

    companion object {
        private const val TAG = "WaterMarkPlugin"
        private const val FG_WATER_MARK = "admin_security_myai_watermark"
    }
}
