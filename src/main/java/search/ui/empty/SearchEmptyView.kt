/*
 * Fills an empty or failed search screen with an illustration and a message, using the root, text
 * view and image view wired in bindViews, which must run before any show call. The message text
 * can come from an EmptyStateProvider, which also handles taps on the "view earlier" span. Taps
 * anywhere on the root go to the OnClickEmptyListener. stateType makes showEmptyResult and
 * showPastYearState choose between the past-year layout, with its clickable phrase, and the
 * ordinary no-result layout. Each show method ends by centering the root when autoCenter is set.
 */
package search.ui.empty

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.lark.search.ui.R
import com.ss.android.lark.search.ui.result.SearchResultView
import com.ss.android.lark.utils.StringUtils2
import com.ss.android.lark.utils.UIHelper
import ui.util.ViewUtils2

/**
 * 搜索空结果/错误状态视图管理器
 * 负责空状态的图标/文案设置
 * 通过 EmptyStateProvider 获取需要的数据，通过 OnClickEmptyListener 响应点击
 */
class SearchEmptyView(private val context: Context) {

    interface EmptyStateProvider {
        fun getHighlightedText(): String?
        fun getDescription(): String?
        fun onEarlierClick()
    }

    interface PastYearChecker {
        fun hasPastYearResults(): Boolean
    }

    private lateinit var rootView: View
    private lateinit var textView: TextView
    private lateinit var imageView: ImageView

    // 为 4 时展示可点击的“查看更早”提示
    private var stateType: Int = 0
    /**
     * Pixel width left for the search key once the template's fixed text is subtracted; 0 means it
     * has not been measured yet, and after one measurement the value is reused.
     */
    private var availableWidth: Float = 0f
    /**
     * Offset of the first '{' in placeholderText, where the search key is drawn; it stays -1 until
     * the first measurement runs.
     */
    private var highLightStartIndex: Int = -1

    private var clickListener: SearchResultView.OnClickEmptyListener? = null
    private var dataProvider: EmptyStateProvider? = null

    var autoCenter: Boolean = true

    /**
     * Read once at construction; it is a template whose one brace-delimited placeholder is filled
     * with the search key.
     */
    private val placeholderText: String = context.resources.getString(R.string.Lark_Legacy_Noresult)

    fun getStateType(): Int = stateType

    fun setStateType(type: Int) {
        stateType = type
    }

    fun bindViews(root: View, text: TextView, image: ImageView) {
        rootView = root
        textView = text
        imageView = image
        // The lambda reads clickListener at tap time, so setClickListener may be called before or
        // after this.
        root.setOnClickListener { clickListener?.onEmptyClick() }
    }

    fun setDataProvider(provider: EmptyStateProvider) {
        dataProvider = provider
    }

    fun setClickListener(listener: SearchResultView.OnClickEmptyListener) {
        clickListener = listener
    }

    // ==================== Public API ====================

    fun showEmptyState(searchType: Int) {
        // Each listed searchType only picks a text and an illustration; any value not listed gets
        // the generic search-failed image.
        when (searchType) {
            6 -> {
                textView.text = UIHelper.getString(R.string.Lark_Legacy_PullEmptyResult)
                imageView.setImageResource(R.drawable.illustration_empty_neutral_no_cloud_document)
            }
            13 -> {
                textView.text = UIHelper.getString(R.string.Lark_Legacy_PullEmptyResult)
                imageView.setImageResource(R.drawable.illustration_placeholder_common_no_link)
            }
            10000001 -> {
                textView.text = UIHelper.getString(R.string.Lark_Legacy_PullEmptyResult)
                imageView.setImageResource(R.drawable.illustration_placeholder_common_no_file)
            }
            3 -> {
                textView.text = UIHelper.getString(R.string.Lark_Legacy_SearchMarkTips)
                imageView.setImageResource(R.drawable.illustration_empty_neutral_no_message_logging)
            }
            else -> {
                textView.text = UIHelper.getString(R.string.Lark_Legacy_PullEmptyResult)
                imageView.setImageResource(R.drawable.illustration_placeholder_common_search_failed)
            }
        }
        if (autoCenter) ViewUtils2.centerViewOnPreDraw(rootView)
    }

    fun showLoadFailed() {
        val failedText = UIHelper.getString(R.string.Lark_Legacy_SearchFailedTip)
        val retryText = UIHelper.getString(R.string.Lark_Legacy_ImageDownloadFailedRetry)
        val fullText = failedText + retryText
        val span = SpannableStringBuilder(fullText)
        // Only the retry part is colored and no ClickableSpan is added, so a retry tap reaches the
        // caller through the root's click listener.
        span.setSpan(ForegroundColorSpan(UIHelper.getColor(R.color.lkui_B500)), failedText.length, fullText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        textView.text = span
        imageView.setImageResource(R.drawable.illustration_placeholder_common_load_failed)
        if (autoCenter) ViewUtils2.centerViewOnPreDraw(rootView)
    }

    fun showEmptyResult(searchKey: String) {
        // In state 4, text from the provider takes precedence; when the provider gives no parts,
        // the built-in past-year template with its "ViewEarlier" placeholder is used.
        if (stateType == 4) {
            imageView.setImageResource(R.drawable.illustration_empty_neutral_no_message_logging)
            val parts = splitHighlightParts()
            if (parts != null) {
                val content = parts.first + parts.second
                val highlightStart = parts.first.length
                val highlightEnd = parts.first.length + parts.second.length
                val formated = StringUtils2.highlight(content, highlightStart, highlightEnd, parts.second, UIHelper.getColor(R.color.lkui_B500))
                textView.text = createClickableText(formated, highlightStart, highlightEnd)
            } else {
                val defaultStr = context.resources.getString(R.string.Lark_Search_NoResultsFromPast1YearViewEarlier_EmptyState)
                val highlightText = context.resources.getString(R.string.Lark_Search_NoResultsFromPast1YearViewEarlier_Variable)
                // The highlight range is measured in the unformatted template from its first '{',
                // so it lines up with the formatted text only while the text before the
                // placeholder is left unchanged by formatting.
                val highlightStart = defaultStr.indexOf("{")
                val highlightEnd = highlightStart + highlightText.length
                val formated = StringUtils2.highlight(UIHelper.mustacheFormat(defaultStr, "ViewEarlier", highlightText), highlightStart, highlightEnd, highlightText, UIHelper.getColor(R.color.lkui_B500))
                textView.text = createClickableText(formated, highlightStart, highlightEnd)
            }
        } else {
            // Order of precedence: a non-empty provider description, then a fixed message for a
            // blank key, then the template with the key highlighted.
            val description = dataProvider?.getDescription()
            imageView.setImageResource(R.drawable.illustration_placeholder_common_search_failed)
            if (!TextUtils.isEmpty(description)) {
                textView.text = description
            } else if (searchKey.isBlank()) {
                textView.text = context.resources.getText(R.string.Lark_Legacy_SearchNoAnyResult)
            } else {
                if (availableWidth == 0f) {
                    // The width is 0 before layout, so measuring waits on post until the view has
                    // been laid out; later calls bind straight away.
                    textView.post {
                        highLightStartIndex = placeholderText.indexOf("{")
                        // For a template such as "No results for {{search_key}}", this keeps "No
                        // results for ", so only the text around the placeholder is measured.
                        val weishaiStr = placeholderText.substring(0, highLightStartIndex) + placeholderText.substring(placeholderText.lastIndexOf("}") + 1)
                        val textPaint = textView.paint
                        // Example: a width of 600, padding of 20 on each side and fixed text
                        // measuring 200 leave 360 pixels for the key.
                        availableWidth = textView.width - textView.paddingLeft - textView.paddingRight - textPaint.measureText(weishaiStr)
                        bindHighlightedText(searchKey, textView)
                    }
                } else {
                    bindHighlightedText(searchKey, textView)
                }
            }
        }
        if (autoCenter) ViewUtils2.centerViewOnPreDraw(rootView)
    }

    fun showPastYearState(hasPastYearResults: Boolean) {
        if (stateType == 4) {
            imageView.setImageResource(R.drawable.illustration_empty_neutral_no_message_logging)
            val parts = splitHighlightParts()
            if (parts != null) {
                val content = parts.first + parts.second
                val highlightStart = parts.first.length
                val highlightEnd = parts.first.length + parts.second.length
                val formated = StringUtils2.highlight(content, highlightStart, parts.first.length + parts.second.length, parts.second, UIHelper.getColor(R.color.lkui_B500))
                textView.text = createClickableText(formated, highlightStart, highlightEnd)
            } else {
                // hasPastYearResults picks both the template and the placeholder key, so the two
                // must stay paired.
                val defaultStr = if (hasPastYearResults) {
                    context.resources.getString(R.string.Lark_Search_InChatSearch_FilesTabCommon_NoRecordsInPastYear_Text)
                } else {
                    context.resources.getString(R.string.Lark_Search_NoResultsFromPast1YearViewEarlier_EmptyState)
                }
                val highlightText = if (hasPastYearResults) {
                    context.resources.getString(R.string.Lark_Search_InChatSearch_FilesTabCommon_NoRecordsInPastYear_LoadEarlierButton)
                } else {
                    context.resources.getString(R.string.Lark_Search_NoResultsFromPast1YearViewEarlier_Variable)
                }
                val highlightKey = if (hasPastYearResults) "LoadEarlier" else "ViewEarlier"
                val highlightStart = defaultStr.indexOf("{")
                val highlightEnd = highlightStart + highlightText.length
                val formated = StringUtils2.highlight(UIHelper.mustacheFormat(defaultStr, highlightKey, highlightText), highlightStart, highlightEnd, highlightText, UIHelper.getColor(R.color.lkui_B500))
                textView.text = createClickableText(formated, highlightStart, highlightEnd)
            }
        } else {
            // Outside state 4 the flag is ignored, and a generic empty message with the no-picture
            // illustration is shown.
            textView.text = UIHelper.getString(R.string.Lark_Legacy_PullEmptyResult)
            imageView.setImageResource(R.drawable.illustration_placeholder_common_no_picture)
        }
        if (autoCenter) ViewUtils2.centerViewOnPreDraw(rootView)
    }

    // ==================== Internal helpers ====================

    private fun createClickableText(formated: CharSequence, highlightStart: Int, highlightEnd: Int): CharSequence {
        val span = SpannableStringBuilder(formated)
        span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // This span also wraps the highlighted search key, so a tap there does nothing
                // unless stateType is 4.
                if (stateType == 4) {
                    dataProvider?.onEarlierClick()
                }
            }

            // The empty override keeps the highlight color and suppresses the default underline
            // and link color.
            override fun updateDrawState(ds: TextPaint) {

            }
        }, highlightStart, highlightEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.movementMethod = LinkMovementMethod.getInstance()
        return span
    }

    private fun bindHighlightedText(highlightText: String, view: TextView) {
        // Ellipsizing in the middle keeps both ends of a long key, for example "abc…xyz", within
        // availableWidth.
        val highlightStr = TextUtils.ellipsize(highlightText, view.paint, availableWidth, TextUtils.TruncateAt.MIDDLE).toString()
        val formated = UIHelper.mustacheFormat(placeholderText, "search_key", highlightStr)
        // -1 means the template had no '{', so the formatted text is shown without a highlight or
        // a click span.
        if (highLightStartIndex != -1) {
            val highlightEnd = highLightStartIndex + highlightStr.length
            val builder = StringUtils2.highlight(formated, highLightStartIndex, highlightEnd, highlightStr, UIHelper.getColor(R.color.primary_fill_default))
            val result = createClickableText(builder, highLightStartIndex, highlightEnd)
            view.text = result
        } else {
            view.text = formated
        }
    }

    /** 拆分 highlight text 中 <b> 标签内容和前缀文本，返回 Pair(highlightPrefix, boldPart) */
    private fun splitHighlightParts(): Pair<String, String>? {
        // Example: "No results, <b>view earlier</b>" splits into "No results, " and "view
        // earlier"; null or empty text, or text with no "<b>", yields null.
        val rawText = dataProvider?.getHighlightedText() ?: ""
        if (TextUtils.isEmpty(rawText)) return null

        val startIndex = rawText.indexOf("<b>")
        val highlightStart = if (startIndex >= 0) rawText.substring(0, startIndex) else ""
        // The closing marker searched for is "</b>"; without one after the opening marker the
        // bold part is empty.
        val endIndex = rawText.lastIndexOf("</b>")
        // startIndex + 3 skips the three characters of "<b>".
        val highlightEnd = if (startIndex >= 0 && endIndex > startIndex) rawText.substring(startIndex + 3, endIndex) else ""

        if (TextUtils.isEmpty(highlightStart) && TextUtils.isEmpty(highlightEnd)) return null

        // The newline is added only when the provider also implements PastYearChecker and reports
        // past-year results, which moves the clickable part onto its own line; it lengthens the
        // prefix, so the offsets the callers compute include it.
        val newline = if (dataProvider is PastYearChecker && (dataProvider as PastYearChecker).hasPastYearResults()) "\n" else ""
        return Pair("$highlightStart$newline", highlightEnd)
    }
}
