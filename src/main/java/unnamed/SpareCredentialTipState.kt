/*
 * Holds the two LiveData sources a chat tip bar reads, the initial chat data and the current chat,
 * together with its style: height, ARGB background, corner radius and optional padding. The two
 * factories take both LiveData objects from the same ChatWindowOpenViewModel and differ only in
 * style. The default style reads its height and background from resources and keeps zero radius
 * and no padding. The compact style keeps the wrap-content height and a background of 0, which is
 * fully transparent in ARGB.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import com.norriren.framework.utils.UIUtils
import com.ss.android.lark.biz.im.api.extension.chat_window.ChatWindowOpenViewModel
import com.ss.android.lark.chat.R
import com.ss.android.lark.chat.entity.chat.Chat
import draft.model.ChatInitData

/**
 * 聊天窗口提示条的状态与样式配置
 */
class SpareCredentialTipState(
    /** 初始化数据LiveData */
    val initData: LiveData<ChatInitData>,

    /** 当前聊天LiveData，包含聊天相关信息 */
    val chat: LiveData<Chat>,

    /** 提示框高度（像素） */
    val tipHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT,

    /** 背景色（ARGB格式） */
    val backgroundColor: Int = 0,

    /** 圆角半径 */
    val cornerRadius: Float = 0f,

    /** 内边距数组 */
    val padding: IntArray? = null
) {
    companion object {
        /**
         * 创建默认样式的提示状态
         * @param model 聊天窗口视图模型，用于获取初始化数据和聊天信息
         * @param context 上下文，用于获取资源
         * @return 默认样式的SpareCredentialTipState实例
         */
        fun createDefault(model: ChatWindowOpenViewModel, context: Context) = SpareCredentialTipState(
            initData = model.initData,
            chat = model.chat,
            tipHeight = UIUtils.getDimens(context, R.dimen.p2p_chatter_is_dimission_tip_height),
            backgroundColor = UIUtils.getColor(context, R.color.imtoken_message_bg_chat),
        )

        /**
         * 创建紧凑样式的提示状态
         * @param model 聊天窗口视图模型，用于获取初始化数据和聊天信息
         * @param context 上下文，用于换算尺寸
         * @return 紧凑样式的SpareCredentialTipState实例
         */
        fun createCompact(model: ChatWindowOpenViewModel, context: Context): SpareCredentialTipState {
            // Each value is converted once and reused for opposite sides, so the array reads
            // horizontal, vertical, horizontal, vertical.
            val horizontalPadding = UIUtils.dp2px(context, 16f)
            val verticalPadding = UIUtils.dp2px(context, 12f)
            return SpareCredentialTipState(
                initData = model.initData,
                chat = model.chat,
                cornerRadius = 14f,
                padding = intArrayOf(
                    horizontalPadding,
                    verticalPadding,
                    horizontalPadding,
                    verticalPadding
                )
            )
        }
    }
}
