/*
 * Shows a bottom sheet after a web page's render process is gone, explaining the cause and
 * offering a "restore now" link. The init block inflates the layout, reads the tenant id, fills
 * the text according to renderGoneType, wires the close, like and dislike buttons, and reports a
 * page-show event, in that order. The restore link is a clickable span over the restore label
 * inside the suggestion text. It reopens either originUrl (online) or the offline app rebuilt from
 * the fragment arguments, then finishes the host activity. show and dismiss return early when
 * ActivityUtils reports the activity resolved from the context as invalid.
 */
package webview.helper

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bytedance.ee.lark.infra.foundation.utils.ActivityUtils
import com.norriren.component.universe_design.toast.UDToast
import com.norriren.component.webview.container.R
import com.norriren.framework.ui.BaseDialog
import com.norriren.framework.utils.ICUUtils
import com.ss.android.lark.biz.core.api.ICoreApi
import com.ss.android.lark.biz.core.api.UrlParams
import com.ss.android.lark.log.Log
import com.ss.android.lark.evbevex.service.EvbeVex
import com.ss.android.lark.passport_api.IPassportApi
import com.ss.android.lark.utils.ApiUtils
import com.ss.android.lark.utils.ReportUrlUtils
import com.ss.android.lark.utils.UIHelper
import com.ss.android.lark.widget.listener.OnSingleClickListener
import app.codec3.HashUtils
import view.ApiProxy

/**
 * 白屏辅助弹窗，用于渲染进程消失和内存不足导致的白屏
 * 1. 非离线web应用，点击恢复，重新打开网页
 * 2. 离线web应用，点击恢复，重新打开应用
 */
class WebRenderHelperDialog constructor(
    private val context: Context,
    private val fragment: Fragment,
    private val originUrl: String?,
    private val renderGoneType: String,
    private val traceId: String,
) : BaseDialog(context, R.style.CommonDialog) {
    companion object {
        private const val TAG = "WebRenderHelperDialog"
    }

    /**
     * Set once in init and read only by the three report methods, which send it hashed; falls back
     * to empty when IPassportApi is unavailable or has no tenant.
     */
    private var tenantId: String = ""

    init {
        // Must run before bindContent and initListeners, because the view getters below call
        // findViewById on each access and only find views once this layout is set.
        setContentView(R.layout.web_render_gone_helper_dialog)

        tenantId = ApiUtils.getApi(IPassportApi::class.java)?.tenantId ?: ""
        bindContent()
        initListeners()
        // Runs after tenantId is assigned because the event hashes it. It fires once per
        // constructed dialog, not once per show.
        reportPageShow()
    }

    private fun bindContent() {
        Log.i(TAG, "renderGoneType--->$renderGoneType")
        descriptionTextView?.text = ICUUtils.icuFormat(
            UIHelper.getString(R.string.Lark_AppWhiteScreen_HowToDealWithIssue_Text),
            "APP_DISPLAY_NAME",
            UIHelper.getAppName(),
        )
        // AnalysisResults_Desc 固定分析结果内容
        resultTextView?.text = context.getResources().getString(R.string.Lark_AppWhiteScreen_AnalysisResults_Desc)

        // Three cases. "render_crashed" replaces the fixed result text and shows only the restore
        // subtitle. "low_memory" shows the suggestion title plus the restore subtitle. Any other
        // value shows the title alone, so no restore link exists.
        if (renderGoneType == "render_crashed") {
            resultTextView?.text = context.getResources().getString(R.string.Lark_AppWhiteScreen_WebpageLogicErr_Text)
            // 无需建议内容
            addTips(title = null, subTitle = buildRestoreSpannable(buildSuggestionText()))
        } else if (renderGoneType == "low_memory") {
            // 建议1：强引导重启
            addTips(
                title = context.getResources().getString(R.string.Lark_AppWhiteScreen_SuggestionPartI_Desc),
                subTitle = buildRestoreSpannable(buildSuggestionText()),
            )
        } else {
            // 建议1
            addTips(title = context.getResources().getString(R.string.Lark_AppWhiteScreen_SuggestionPartI_Desc), null)
        }
    }

    /**
     * Called once from bindContent. When both parts are empty it returns before touching the
     * layout. Otherwise it clears tipsLayout and adds one TextView per non-empty part, title
     * first.
     */
    private fun addTips(title: String?, subTitle: SpannableStringBuilder?) {
        if (title.isNullOrEmpty() && subTitle.isNullOrEmpty()) {
            Log.e(TAG, "no tips text,return")
            return
        }

        tipsLayout?.let { wrap ->
            ApiProxy.removeAllViews(wrap)
            if (!title.isNullOrEmpty()) {
                TextView(context).let {
                    it.setTextColor(it.resources.getColor(R.color.text_title))
                    it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    it.text = title
                    wrap.addView(it)
                }
            }
            if (!subTitle.isNullOrEmpty()) {
                TextView(context).let {
                    // Without LinkMovementMethod the ClickableSpan never receives taps. The
                    // transparent highlight hides the pressed-background flash.
                    it.movementMethod = LinkMovementMethod.getInstance()
                    it.highlightColor = Color.TRANSPARENT
                    it.text = subTitle
                    it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    it.setLineSpacing(2f, 1f)
                    wrap.addView(it)
                }
            }
        }
    }

    /**
     * Prefers a non-empty "app_id" argument. If that is absent or empty, it falls back to
     * "key_appid". With no arguments both lookups are null and the method returns an empty string,
     * which fails the offline check in the restore handler.
     */
    private fun getAppId(): String {
        val appId = fragment.arguments?.getString("app_id", "")
            ?.takeIf(String::isNotEmpty)
        // 回退到 key_appid 字段
        ?: fragment.arguments?.getString("key_appid", "")

        Log.i(TAG, "current appId is $appId")
        return appId ?: ""
    }

    private fun getUrl(): String {
        return fragment.arguments?.getString("url") ?: ""
    }

    /**
     * Unwraps at most one ContextWrapper level. A context wrapped more deeply yields null, which
     * makes the restore handler show the failure toast.
     */
    private fun getActivity(): Activity? {
        return when {
            context is Activity -> {
                Log.i(TAG, "context is Activity")
                context
            }
            context is ContextWrapper && context.baseContext is Activity -> {
                Log.i(TAG, "ContextWrapper.baseContext is Activity")
                context.baseContext as Activity
            }
            else -> null
        }
    }

    private fun getOriginUrl(): String? {
        return originUrl
    }

    /**
     * The clickable range starts at the first occurrence of the restore label within subTitle and
     * spans the label's length. buildSuggestionText is what places that label in the text.
     */
    private fun buildRestoreSpannable(subTitle: String): SpannableStringBuilder {
        val rebootTxt = context.resources.getString(R.string.Lark_AppWhiteScreen_RestoreNow_Button)
        return createLinkSpan(
            ctx = context,
            text = subTitle,
            start = subTitle.indexOf(rebootTxt),
            length = context.resources.getString(R.string.Lark_AppWhiteScreen_RestoreNow_Button).length,
            linkColor = R.color.text_title,
            hoverColor = R.color.text_link_hover,
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    Log.i(TAG, "try restart")

                    // The order is activity check, then online reopen, then offline reopen, and
                    // finally the failure toast when no branch opened anything.
                    val activity = getActivity()
                    if (null == activity) {
                        Log.e(TAG, "originUrl isEmpty--> ${TextUtils.isEmpty(originUrl)}")
                        UDToast.show(context, R.string.MyAI_WebTab_ActionFailedRetry_Toast)
                        return
                    }

                    // 1.web打开方式
                    if (!isOfflineMode() && !TextUtils.isEmpty(originUrl)) {
                        Log.i(TAG, "is onLine web mode")
                        dismiss()
                        val coreApi = ApiUtils.getApi(ICoreApi::class.java)
                        coreApi?.openUrl(
                            activity,
                            UrlParams.newBuilder()
                                .setOrigin(originUrl)
                                .build(),
                        )
                        // Finishing the host closes the blank page, leaving the newly opened URL
                        // in its place.
                        activity.finish()
                        return
                    }

                    // 2.离线包打开web应用方式，使用参数中的 url
                    if (isOfflineMode() && getAppId().length > 0) {
                        Log.i(TAG, "is offline web mode")
                        val reDirectUrl = getUrl()
                        if (reDirectUrl.isNotEmpty()) {
                            dismiss()
                            val coreApi = ApiUtils.getApi(ICoreApi::class.java)
                            coreApi?.openUrl(
                                activity,
                                UrlParams.newBuilder()
                                    .setOrigin(reDirectUrl)
                                    .setExtras(
                                        Bundle().apply {
                                            // These extras mirror the arguments this dialog reads:
                                            // loadType 0 is the value isOfflineMode tests for, and
                                            // url, web_app_query_uri and app_id come from the same
                                            // getters.
                                            putInt("loadType", 0)
                                            putString("url", getUrl())
                                            putParcelable("web_app_query_uri", getWebAppQueryUri())
                                            putString("app_id", getAppId())
                                        },
                                    )
                                    .build(),
                            )
                            activity.finish()
                            return
                        }
                    }
                    // Reached when neither branch opened a page, for example offline mode with an
                    // empty "url" argument.
                    Log.e(TAG, "originUrl isEmpty--> ${TextUtils.isEmpty(originUrl)}")
                    UDToast.show(context, R.string.MyAI_WebTab_ActionFailedRetry_Toast)
                }
            },
        )
    }

    // 建议2：重启
    private fun buildSuggestionText(): String {
        // Formats in two passes: first APP_DISPLAY_NAME, then the recoverNow placeholder with the
        // restore label. This leaves the label inside the result text, where buildRestoreSpannable
        // searches for it.
        val secondSuggestion = ICUUtils.icuFormat(
            UIHelper.getString(R.string.Lark_AppWhiteScreen_SuggestionPartII_Desc),
            "APP_DISPLAY_NAME",
            UIHelper.getAppName(),
        )

        return ICUUtils.icuFormat(
            secondSuggestion,
            "recoverNow",
            context.resources.getString(R.string.Lark_AppWhiteScreen_RestoreNow_Button),
        )
    }

    /**
     * A missing argument still yields a parsed Uri rather than null, so putParcelable always
     * receives an object.
     */
    private fun getWebAppQueryUri(): Uri {
        val queryUri = fragment.arguments?.getString("web_app_query_uri") ?: ""
        return Uri.parse(queryUri)
    }

    /**
     * These getters call findViewById on every access and cache nothing. They return null before
     * setContentView or when an id is absent from the layout.
     */
    private val closeButton: ImageView? get() = findViewById(R.id.wb_container_helper_titlebar_close)
    private val likeButton: ImageView? get() = findViewById(R.id.wb_container_helper_like_img)
    private val dislikeButton: ImageView? get() = findViewById(R.id.wb_container_helper_dislike_img)
    private val resultTextView: TextView? get() = findViewById(R.id.wb_container_helper_render_result_tv)
    private val descriptionTextView: TextView? get() = findViewById(R.id.wb_container_helper_description_tv)
    private val tipsLayout: LinearLayout? get() = findViewById(R.id.wb_container_helper_render_tips_layout)

    private fun initListeners() {
        closeButton?.setOnClickListener(
            object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    Log.i(TAG, "close render gone helper dialog")
                    dismiss()
                }
            },
        )

        // Like and dislike act as a toggle pair. Each tap sets both icons so only one looks
        // selected, then reports the choice, and repeated taps report again.
        likeButton?.setOnClickListener(
            object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    likeButton?.setImageResource(R.drawable.web_helper_liked)
                    dislikeButton?.setImageResource(R.drawable.web_helper_default_dislike)

                    reportUsefulFeedback(true)
                }
            },
        )

        dislikeButton?.setOnClickListener(
            object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    dislikeButton?.setImageResource(R.drawable.web_helper_disliked)
                    likeButton?.setImageResource(R.drawable.web_helper_default_like)

                    reportUsefulFeedback(false)
                }
            },
        )
    }

    /**
     * loadType defaults to 1 when the key or the arguments are missing, so only an explicit 0
     * counts as offline.
     */
    private fun isOfflineMode(): Boolean {
        return (fragment.arguments?.getInt("loadType", 1) ?: 1) == 0
    }

    /**
     * Sizes the window to full width and 86% of the activity's decor view height, e.g. 2000 px
     * becomes 1720 px. When no activity resolves, the height keeps its existing value. The window
     * is pinned to the bottom with the bottom-dialog animation.
     */
    override fun show() {
        if (ActivityUtils.isActivityInvalid(getActivity())) {
            Log.w(TAG, "show: activity is not running")
            return
        }

        window?.let {
            val layoutParams = it.attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            getActivity()?.let { mActivity ->
                layoutParams.height = (mActivity.window.decorView.height * 0.86F).toInt()
            }
            layoutParams.gravity = Gravity.BOTTOM
            it.attributes = layoutParams
            it.setWindowAnimations(R.style.UD_BottomDialogAnim)
        }

        super.show()
    }

    /**
     * Uses the same guard as show. This is why the restore handler dismisses before calling
     * activity.finish().
     */
    override fun dismiss() {
        if (ActivityUtils.isActivityInvalid(getActivity())) {
            Log.w(TAG, "dismiss: activity is not running")
            return
        }

        super.dismiss()
        Log.i(TAG, "dissmiss dialog")
    }

    /**
     * The whole text gets linkColor first. The clickable range then repaints itself with
     * hoverColor in updateDrawState. A tap reports the resume click before calling the listener,
     * so the event is sent even when the restore fails.
     */
    private fun createLinkSpan(
        ctx: Context,
        text: String,
        start: Int,
        length: Int,
        @ColorRes linkColor: Int,
        @ColorRes hoverColor: Int,
        listener: View.OnClickListener?,
    ): SpannableStringBuilder {
        val spanText = SpannableStringBuilder(text)
        spanText.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(ctx, linkColor),
            ),
            0,
            text.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
        )

        spanText.setSpan(
            object : ClickableSpan() {

                override fun onClick(view: View) {
                    reportResumeClick()
                    listener?.onClick(view)
                }

                // Only the colour is set and super is not called, so the link text gets no
                // underline and none of the default link styling.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(ctx, hoverColor)
                }
            },
            start,
            start + length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
        )
        return spanText
    }

    // 重启按钮点击埋点
    private fun reportResumeClick() {
        // Same dimensions as the page-show event plus cleanCache, which this dialog always sends
        // as false. The URL is sanitized and the tenant id hashed before sending.
        EvbeVex("wb_container_helper_resume_click")
            .addCategoryValue("render_gone_url", ReportUrlUtils.sanitizeUrl(getOriginUrl()))
            .addCategoryValue("container_white_screen_scene", "renderGone")
            .addCategoryValue("cleanCache", false)
            .addCategoryValue("renderGoneType", renderGoneType)
            .addCategoryValue("tenant_id", HashUtils.sha1OfMd5Hex(tenantId))
            .reportPlatform(6)
            .tracing(traceId)
            .flush()
    }

    private fun reportPageShow() {
        EvbeVex("wb_container_helper_page_show")
            .addCategoryValue("render_gone_url", ReportUrlUtils.sanitizeUrl(getOriginUrl()))
            .addCategoryValue("container_white_screen_scene", "renderGone")
            .addCategoryValue("renderGoneType", renderGoneType)
            .addCategoryValue("tenant_id", HashUtils.sha1OfMd5Hex(tenantId))
            .reportPlatform(6)
            .tracing(traceId)
            .flush()
    }

    /**
     * Sends the like or dislike choice as isUseful, with the same URL, scene, type, tenant and
     * trace fields as the other events.
     */
    private fun reportUsefulFeedback(isUseful: Boolean) {
        EvbeVex("wb_container_white_screen_tools_useful")
            .addCategoryValue("render_gone_url", ReportUrlUtils.sanitizeUrl(getOriginUrl()))
            .addCategoryValue("container_white_screen_scene", "renderGone")
            .addCategoryValue("isUseful", isUseful)
            .addCategoryValue("renderGoneType", renderGoneType)
            .addCategoryValue("tenant_id", HashUtils.sha1OfMd5Hex(tenantId))
            .reportPlatform(6)
            .tracing(traceId)
            .flush()
    }
}
