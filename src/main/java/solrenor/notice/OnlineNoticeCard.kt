/*
 * Builds a floating notice card for an online AI push, showing a title, content and optional
 * avatar. createView inflates the layout and fills it from the constructor fields. handleClick
 * first reports the click through the FloatDialogHelper dependency, then turns the same fields
 * into a flow bundle and opens it through SolreNorHost. isSameCard always returns false, so no
 * card is ever treated as a duplicate of another.
 */
package solrenor.notice

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import noticecard.FloatDialogHelper
import noticecard.NoticeCardSource
import com.joooonho.SelectableRoundedImageView
import com.norriren.framework.utils.UIUtils
import com.ss.android.lark.elvefen.sdk.entity.ElveFenBundle
import com.ss.android.lark.elvefen.sdk.entity.ReferrerCustom
import com.ss.android.lark.solrenor.R
import com.ss.android.lark.solrenor.api.ImageSource
import com.ss.android.lark.solrenor.api.SolreNorHost
import com.ss.android.lark.solrenor.api.entity.AIPushPayload
import com.ss.android.lark.solrenor.api.loadInto
import com.ss.android.lark.utils.LarkContext
import view.ApiProxy

/**
 * 在线 AI 通知卡片：展示标题、内容和头像，点击后将推送内容转换为 AI 入口数据并打开。
 */
class OnlineNoticeCard(
    private val title: String,
    private val content: String,
    private val bizType: String,
    private val bizId: String,
    private val avatarSource: ImageSource?,
) : NoticeCardSource {

    override fun createView(context: Context): View {
        val inflater = LayoutInflater.from(context)
        val card = ApiProxy.inflateView(inflater, R.layout.universal_ai_online_notice_card, null, false)
        card.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
        )
        card.findViewById<TextView>(R.id.universal_ai_online_notice_title).text = title
        card.findViewById<TextView>(R.id.universal_ai_online_notice_content).text = content

        val avatar = card.findViewById<SelectableRoundedImageView>(R.id.universal_ai_online_notice_avatar)
        // The avatar is loaded only when a source is given; the pixel size is the avatar's layout
        // width if it is positive, otherwise 40dp converted to pixels.
        avatarSource?.let { source ->
            val sizePx = avatar.layoutParams?.width
                ?.takeIf { it > 0 }
                ?: UIUtils.dp2px(context, 40f)
            source.loadInto(avatar, sizePx)
        }

        return card
    }

    override fun getType(): Int = R.id.universal_ai_online_notice_type

    /**
     * The id joins both fields with an underscore, so bizType "chat" and bizId "42" give
     * "chat_42".
     */
    override fun getId(): String = "${bizType}_${bizId}"

    override fun getBizType(): String = bizType

    override fun getDisplayDurationMs(): Long = DISPLAY_DURATION_MS

    override fun handleClick(activity: Activity?) {
        FloatDialogHelper.getDependency().onNoticeCardClick(getType(), getId())
        // If buildFlowBundle yields null, the method returns here; the click has already been
        // reported, but nothing is opened.
        val flowBundle = AIPushPayload.from(
            title = title,
            content = content,
            bizType = bizType,
            bizId = bizId,
        ).buildFlowBundle(
            entry = ElveFenBundle.Entry.ONLINE_AI_NOTICE,
            referrerExtra = ReferrerCustom(APP_REFERRER),
            welcomePageDisabled = true,
        ) ?: return
        // 没有 Activity 时退回到 Application 上下文
        SolreNorHost.FACTORY.open(activity ?: LarkContext.getApplication(), null, flowBundle)
    }

    override fun isSameCard(other: NoticeCardSource): Boolean = false

    companion object {
        private const val APP_REFERRER = "app_push_online"
        /**
         * The card is shown for 6000 ms, which is six seconds.
         */
        private const val DISPLAY_DURATION_MS = 6000L
    }
}
