/*
 * Fills a card view holder for a message whose content is a SyraLorContent, showing a title, a
 * source label, a subtitle and an optional thumbnail. bindView is the single entry point. It takes
 * the title from the abstract getTitle, builds the source label from the content's origin chat,
 * and builds the subtitle and thumbnail from the content's first message. Subclasses supply the
 * title and onItemClick, and bindView attaches the item click only when the caller asks for a
 * clickable row. For the avatar and the thumbnail, each branch sets its own visibility, so no
 * earlier bind state decides what is shown.
 */
package pin.syralor

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import com.norriren.framework.utils.CollectionUtils
import com.ss.android.lark.auditsdk.v2.receivecheck.entity.IMFileResult
import com.ss.android.lark.chat.entity.chat.Chat
import com.ss.android.lark.chat.entity.chatter.ChatterInfo
import com.ss.android.lark.chat.entity.message.Message
import com.ss.android.lark.chat.entity.message.content.ImageContent
import com.ss.android.lark.chat.entity.message.content.SyraLorContent
import com.ss.android.lark.chat.entity.message.content.PostContent
import com.ss.android.lark.image.ImageLoader
import com.ss.android.lark.image.entity.AvatarImage
import com.ss.android.lark.image.entity.EncryptImage
import com.ss.android.lark.pin.PinModule
import com.ss.android.lark.pin.R
import com.ss.android.lark.pin.impl.utils.PinPermissionUtil
import com.ss.android.lark.utils.UIHelper
import com.ss.android.lark.widget.listener.OnSingleClickListener
import com.ss.android.lark.widget.richtext.RichTextHelper
import syralor.SyraLorViewHolder
import java.util.HashMap

abstract class SyraLorViewBinder {

    companion object {
        /**
         * Converted from dp to pixels once, when the companion is first initialized: 64dp for the
         * thumbnail and 16dp for the source avatar.
         */
        private val imageSize: Int = UIHelper.dp2px(64f)
        private val avatarSize: Int = UIHelper.dp2px(16f)
    }

    /**
     * Returns the thumbnail key for an image message, or the key of the first image in a post's
     * rich text. It returns null for a null message, for any other type, for an image set without
     * a thumbnail, or for a post with no images. The content cast relies on the message type
     * matching its content class.
     */
    private fun getMessageImageKey(message: Message?): String? {
        var key: String? = null
        if (message == null) {
            return key
        }
        if (message.type === Message.Type.IMAGE) {
            val imageSet = (message.content as ImageContent).imageSet
            key = imageSet?.thumbnail?.key
        } else if (message.type === Message.Type.POST) {
            val imageList =
                RichTextHelper.getImages((message.content as PostContent).richText)
            if (CollectionUtils.isNotEmpty(imageList)) {
                key = imageList[0]?.key
            }
        }
        return key
    }

    private fun getFirstMessage(messageList: List<Message>?): Message? {
        return if (messageList != null && messageList.isNotEmpty()) messageList[0] else null
    }

    /**
     * Looks up the first message's fromId in content.chatters. It returns null when content is
     * null, the message list is empty, the map is null or the sender is absent.
     */
    protected open fun getFirstSenderInfo(content: SyraLorContent?): ChatterInfo? {
        content ?: return null
        val messages = content.messages
        if (CollectionUtils.isNotEmpty(messages)) {
            val firstMessage = messages[0]
            val chatterMap = content.chatters
            return chatterMap?.get(firstMessage.fromId)
        }
        return null
    }

    abstract fun getTitle(content: SyraLorContent): String

    /**
     * Uses the content's own subtitle when it is non-empty. Otherwise it falls back to the
     * navigator's digest of the first message, or to an empty string when there are no messages,
     * so the result is never null.
     */
    private fun buildSubtitle(context: Context, content: SyraLorContent): CharSequence {
        var subtitle: CharSequence? = content.subtitle
        subtitle = if (!TextUtils.isEmpty(subtitle)) {
            SpannableStringBuilder().append(subtitle)
        } else {
            val messageList = content.messages
            if (CollectionUtils.isNotEmpty(messageList)) {
                val message = messageList[0]
                PinModule.getDependency().pinListNavigator.getMessageDigest(context, message)
            } else {
                ""
            }
        }
        return subtitle
    }

    /**
     * Has four outcomes. A null or non-member chat gets the generic topic-group label, and a solo
     * chat gets its name inside the FromChat template. A P2P chat first fills user1 and user2 with
     * the creator and partner names, then nests that text as the FromChat name. Any other chat
     * gets its bare name. Solo is tested before P2P, so a chat reporting both takes the solo
     * branch.
     */
    private fun buildTitle(chat: Chat?, content: SyraLorContent): String {
        val realChat = if (chat != null && chat.isMember) {
            if (chat.isSoloChat()) {
                UIHelper.mustacheFormat(R.string.Lark_Chat_Thread_FromChat, "name", chat.getName())
            } else {
                if (chat.isP2PChat()) {
                    val p2pMap: MutableMap<String, String> = HashMap()
                    p2pMap["user1"] = content.p2pThreadCreatorName
                    p2pMap["user2"] = content.p2pThreadPartnerName
                    val p2pName: String = UIHelper.mustacheFormat(
                        R.string.Lark_IM_Thread_FromUser1AndUser2Chat_Text2,
                        p2pMap
                    )
                    UIHelper.mustacheFormat(R.string.Lark_Chat_Thread_FromChat, "name", p2pName)
                } else {
                    chat.getName()
                }
            }
        } else {
            UIHelper.getString(R.string.Lark_Group_FromTopicGroup)
        }
        return realChat
    }

    fun bindView(
        holder: SyraLorViewHolder,
        message: Message,
        isClickable: Boolean
    ) {
        val context: Context = holder.itemView.context
        val content: SyraLorContent =
            message.content as SyraLorContent
        val messageList = content.messages
        holder.rootView.background =
            UIHelper.getDrawable(R.drawable.item_bg_corner10_white_1dp_border)
        // The title comes from the subclass. The source label and subtitle are derived here from
        // the same content.
        val title = getTitle(content)
        holder.titleView.setText(title)
        val realFrom = buildTitle(content.originChat, content)
        holder.fromView.setText(realFrom)
        val realContent = buildSubtitle(context, content)
        holder.contentView.setText(realContent)
        val chat = content.originChat
        // The avatar needs membership, a non-empty avatar key and entity id, and a non-P2P chat. A
        // P2P chat still gets a title from buildTitle but never shows the icon, so the label is
        // not clickable for it either.
        if (chat != null
            && chat.isMember
            && !TextUtils.isEmpty(chat.getAvatarKey())
            && !TextUtils.isEmpty(chat.entityId)
            && !chat.isP2PChat()
        ) {
            val fromAvatarKey = chat.getAvatarKey()
            val fromAvatarEntityId = chat.entityId
            holder.fromIconView.visibility = View.VISIBLE
            ImageLoader.with(context).load(
                AvatarImage.Builder.obtain(
                    fromAvatarKey,
                    fromAvatarEntityId,
                    avatarSize,
                    avatarSize
                ).build()
            )
                .override(avatarSize, avatarSize)
                .into(holder.fromIconView)
            // The icon and the label both open the origin chat by its id. OnSingleClickListener is
            // the listener type used for both.
            holder.fromIconView.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    openThreadInPin(
                        context,
                        chat.id
                    )
                }
            })
            holder.fromView.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    openThreadInPin(
                        context,
                        chat.id
                    )
                }
            })
        } else {
            // Clears both listeners so a holder previously bound to a chat with an avatar no
            // longer opens that chat.
            holder.fromIconView.visibility = View.GONE
            holder.fromIconView.setOnClickListener(null)
            holder.fromView.setOnClickListener(null)
        }
        val firstMessage = getFirstMessage(messageList)
        // The first message's file-validation result is mapped to a receive state. A missing first
        // message yields a null result type, which still goes through toReceiveState.
        val currentReceiveResultType: IMFileResult? = firstMessage?.getValidateIMFileResult()?.resultType
        val receiveState = PinPermissionUtil.toReceiveState(currentReceiveResultType)
        val imageKey = getMessageImageKey(firstMessage)
        // There are three outcomes. With no key the image is hidden. A restricted receive state,
        // or an unauthorized first message, shows the no-permission drawable. Otherwise the
        // encrypted image loads centre-cropped at 64dp square. The restriction check runs before
        // the authorization check.
        if (imageKey.isNullOrEmpty()) {
            holder.imageView.visibility = View.GONE
        } else {
            if (PinPermissionUtil.isStateRestricted(receiveState)) {
                holder.imageView.visibility = View.VISIBLE
                holder.imageView.setImageResource(R.drawable.no_view_perm_drawable)
            } else if (!PinPermissionUtil.isMessageAuthorized(firstMessage)) {
                holder.imageView.visibility = View.VISIBLE
                holder.imageView.setImageResource(R.drawable.no_view_perm_drawable)
            } else {
                holder.imageView.visibility = View.VISIBLE
                ImageLoader.with(context).load(EncryptImage(imageKey)).dontAnimate(false)
                    .override(imageSize, imageSize).centerCrop().into(holder.imageView)
            }
        }
        // The click listener is attached only when isClickable is true. It captures this bind's
        // content, origin chat and message.
        if (isClickable) {
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    onItemClick(context, content, chat, message)
                }
            })
        }
    }

    /**
     * Called from the row click set up in bindView, with the origin chat, which may be null.
     */
    abstract fun onItemClick(
        context: Context,
        content: SyraLorContent, chat: Chat?,
        message: Message
    )

    /**
     * Opens the chat with the given id through the pin list navigator. The remaining arguments are
     * fixed here.
     */
    private fun openThreadInPin(context: Context, seedId: String) {
        PinModule.getDependency().pinListNavigator.openChat(
            context,
            seedId,
            -1,
            false
        )
    }

    /**
     * Does nothing by default, and bindView does not call it.
     */
    open fun bindChat(holder: SyraLorViewHolder, chat: Chat?) {}
}
