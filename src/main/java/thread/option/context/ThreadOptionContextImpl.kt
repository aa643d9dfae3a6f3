/*
 * Adapts a thread detail view and its delegate to the option contexts used by the pin, recall and
 * subscribe thread options. Each property is read from the delegate on every access, so nothing is
 * cached and values follow the delegate's state at call time. Actions are forwarded outward:
 * trackEvent goes to the thread hit-point tracker, recallTopic to the delegate, and setSubscribed
 * to the click callback.
 */
package thread.option.context

import android.content.Context
import android.text.TextUtils
import android.view.View
import chat.message3.MessageInfo2
import com.ss.android.lark.biz.im.extension.thread.option.ThreadOptionContext
import com.ss.android.lark.chat.export.entity.chat.OpenChat
import com.ss.android.lark.chat.export.entity.chatter.OpenChatter
import com.ss.android.lark.chat.utils.ChatUtils
import com.ss.android.lark.statistics.thread.ThreadTopicHitPointNew
import com.ss.android.lark.threaddetail.ThreadDetailView2.ThreadDetailViewDelegate
import com.ss.android.lark.elbevia.threadoption.PinThreadOption
import com.ss.android.lark.elbevia.threadoption.RecallThreadOption
import com.ss.android.lark.elbevia.threadoption.SubscribeThreadOption
import message.translate.MessageSenderInfo

/**
 * Thread option context for the thread detail page.
 *
 * @param view the view whose context is used
 * @param threadDetailProvider the thread detail view delegate
 */
class ThreadOptionContextImpl(
    private val view: View,
    private val threadDetailProvider: ThreadDetailViewDelegate,
    private val clickCallback: ClickCallback
) : ThreadOptionContext, PinThreadOption.PinContext, RecallThreadOption.RecallContext, SubscribeThreadOption.SubscribeContext {

    /**
     * Read from the view on every access.
     */
    override val context: Context
        get() = view.context

    override val page: ThreadOptionContext.Page
        get() = ThreadOptionContext.Page.THREAD_DETAIL

    override fun trackEvent(event: String, extra: String) {
        ThreadTopicHitPointNew.trackThreadOptionEvent(threadDetailProvider.chat, threadDetailProvider.topicMessageInfo, event, extra)
    }

    override val threadId: String
        get() = threadDetailProvider.threadId

    override val isThreadOpen: Boolean
        get() = threadDetailProvider.canEditMessage

    /**
     * False when the delegate has no topic message info.
     */
    override val isGroupChat: Boolean
        get() = threadDetailProvider.topicMessageInfo?.isPreMessage ?: false

    override val isChatDisabled: Boolean
        get() = false

    override val isMessageRecalled: Boolean
        get() = threadDetailProvider.isReactionEnabled

    override val isThreadDetail: Boolean
        get() {
            // This is checked first because the comparison below dereferences topicMessageInfo
            // with !!.
            if (threadDetailProvider.topicMessageInfo == null) {
                return false
            }
            // True only when the topic's anonymousId is non-null, non-empty and equal to the
            // sender id of the topic message. For example, anonymousId "a1" with fromId "a1" gives
            // true, while an empty anonymousId gives false.
            return (null != threadDetailProvider.topic
                .getAnonymousId() && !TextUtils.isEmpty(threadDetailProvider.topic.anonymousId))
                &&
                TextUtils.equals(
                    threadDetailProvider.topic.anonymousId, threadDetailProvider
                        .topicMessageInfo!!.message.fromId
                )
        }

    override val isSelfThread: Boolean
        get() {
            // A null chat yields false instead of reaching isSelfChat.
            if (threadDetailProvider.chat == null) {
                return false
            }
            return ChatUtils.isSelfChat(threadDetailProvider.chat)
        }

    /**
     * Always null, so this context supplies no router.
     */
    override val router: MessageInfo2<*>?
        get() = null

    /**
     * Throws if the delegate has no chat, so callers need the chat loaded first.
     */
    override val chat: OpenChat
        get() = threadDetailProvider.chat!!

    override val chatter: OpenChatter
        get() = threadDetailProvider.getCurrentChatChatter()

    override val stateHolder: MessageSenderInfo?
        get() = threadDetailProvider.topicMessageInfo

    override fun recallTopic() {
        threadDetailProvider.onTranslateClick()
    }

    override val isSubscribed: Boolean
        get() = threadDetailProvider.hasDraft

    /**
     * Nothing is stored here; the new value goes only to clickCallback, while isSubscribed keeps
     * reading the delegate.
     */
    override fun setSubscribed(subscribed: Boolean) {
        clickCallback.onClick(subscribed)
    }

    override val isAdmin: Boolean
        get() = threadDetailProvider.isSelectionMode

    /**
     * True when the topic owner id equals the current chatter's id.
     */
    override val isMuted: Boolean
        get() = threadDetailProvider.topic
            .getOwnerId() == threadDetailProvider.currentChatter.id

    /**
     * Receives the subscribe toggles from setSubscribed, which is the only use of clickCallback in
     * this class.
     */
    interface ClickCallback {
        fun onClick(subscribed: Boolean)
    }
}
