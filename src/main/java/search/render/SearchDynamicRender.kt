/*
 * Turns a JSON layout description into an Android view tree. The public createView parses the
 * layout with fastjson and the component values with Gson, then the private createView walks the
 * layout recursively. A "flex" node becomes a YogaLayout whose children get per-child layout
 * rules, and a "text" node becomes a styled text view whose content is looked up among the
 * components. Both kinds then get background, click and padding settings. The visibility flag and
 * the optional callback are shared state, read at build time to decide whether folded text reports
 * its ellipsis state before it is first drawn.
 */
package search.render

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaEdge
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.facebook.yoga.YogaNode
import com.facebook.yoga.YogaPositionType
import com.facebook.yoga.YogaWrap
import com.facebook.yoga.android.YogaLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.norriren.component.universe_design.color.UDColorUtils
import com.ss.android.lark.log.Log
import com.ss.android.lark.search.dto.SearchViewProvider
import com.ss.android.lark.search.dto.HighlightParser
import com.ss.android.lark.search.ui.R
import com.ss.android.lark.search.ui.result.SearchDependencyHolder
import com.ss.android.lark.search.ui.result.view.TagSpanHelper
import com.ss.android.lark.widget.EllipsizedEmojiconTextView
import avatar.AvatarContainerOwner
import app.report7.ModuleLogger
import util.ViewUtils

class SearchDynamicRender(private val context: Context) : SearchViewProvider {

    /**
     * Supplies the highlight data that the text branch applies to every text it renders.
     */
    private val dataHolder: AvatarContainerOwner = AvatarContainerOwner()

    /**
     * Set through onVisibilityChanged and read only while a view is being built, so views that
     * already exist keep the behaviour chosen when they were created.
     */
    private var ellipsizeEnabled = true

    /**
     * Optional receiver of the ellipsis result; it is consulted both when a text view is built and
     * again when its pre-draw check runs.
     */
    private var listener: EllipsisCallback? = null

    fun isEllipsizeEnabled(): Boolean = ellipsizeEnabled

    fun getListener(): EllipsisCallback? = listener

    fun setListener(listener: EllipsisCallback) {
        this.listener = listener
    }

    /**
     * Affects only views created after this call; hidden means later folded texts are shown in
     * full instead of being measured for ellipsis.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        ellipsizeEnabled = visible
    }

    /**
     * Returns null for blank data, for any parse or render exception, and for layouts whose root
     * yields no view.
     */
    override fun createView(data: String, components: String, viewName: String): View? {
        if (data.isBlank()) return null
        try {
            val obj = JSON.parseObject(data)
            // The components JSON must wrap its values in a "components" object; that inner object
            // is the name-to-text map that text nodes resolve against.
            return createView(obj, Gson().fromJson(components, JsonObject::class.java).getAsJsonObject("components"))
        } catch (exception: Exception) {
            ModuleLogger.trace("modules/biz/search/search-biz/", "SearchDynamicRender", "66")
            Log.e(TAG, "render data is not valid json")
        }
        return null
    }

    private fun createView(data: JSONObject?, components: com.google.gson.JsonObject?): View? {
        data ?: return null
        // Stays null for any type other than "flex" or "text", so unknown nodes produce no view
        // and a parent flex simply skips them.
        var view: View? = null

        val typeStr = data.getString("type")
        if (typeStr == "flex") {
            ModuleLogger.trace("modules/biz/search/search-biz/", "SearchDynamicRender", "77")
            Log.i(TAG, "add a felx")
            val yogaLayout = createFlexLayout(data)
            view = yogaLayout
            data.getJSONArray("subviews")?.let {
                for (i in 0 until it.size) {
                    val childData = it.getJSONObject(i)
                    // A child that renders to null is dropped, and its layout keys are never read.
                    createView(childData, components)?.let { childV ->
                        yogaLayout.addView(childV)
                        // The Yoga node is fetched only after addView, because the child's node in
                        // this layout is what applyLayoutParams configures.
                        val childNode = yogaLayout.getYogaNodeForView(childV)
                        applyLayoutParams(childData, childNode)
                    }
                }
            }
        } else if (typeStr == "text") {
            ModuleLogger.trace("modules/biz/search/search-biz/", "SearchDynamicRender", "93")
            Log.i(TAG, "add a text")
            val tv = EllipsizedEmojiconTextView(context)
            tv.setShouldEllipsized(false)
            // The text field holds a component name in angle brackets; "<title>" becomes "title",
            // while a value without both brackets is kept unchanged.
            var innerText = data.getString("text")?.removeSurrounding("<", ">") ?: ""
            if (innerText.isBlank()) return null

            // The text field names a component whose value is the displayed text
            innerText = components?.get(innerText)?.asString ?: ""

            if (innerText.isBlank()) return null

            // The component text is parsed into plain text plus highlight ranges, and the holder's
            // data is then applied on top to give the final text and highlights.
            val baseText = HighlightParser.parseToBaseTextColorHighLightText(innerText)
            val highLightText = HighlightParser.applyHighlight(baseText, dataHolder.getData())
            val sb = SpannableStringBuilder(highLightText.getText())
            // Tag spans are built from the highlight ranges and coloured with the B500 resource
            // colour.
            TagSpanHelper.applyTagSpans(sb, tv, highLightText.getHighlights(), ViewUtils.getColor(context ,R.color.lkui_B500))

            // A missing text_size falls back to 12, interpreted as scaled pixels.
            val textSize = data.getFloat("text_size") ?: 12f
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)

            val ellipsize = data.getString("ellipsize")
            // An absent key keeps the view's own ellipsize setting; any unrecognised value is
            // treated as "end".
            if (ellipsize != null) {
                when (ellipsize) {
                    "none" -> tv.ellipsize = null
                    "start" -> tv.ellipsize = TextUtils.TruncateAt.START
                    "middle" -> tv.ellipsize = TextUtils.TruncateAt.MIDDLE
                    "end" -> tv.ellipsize = TextUtils.TruncateAt.END
                    "marquee" -> tv.ellipsize = TextUtils.TruncateAt.MARQUEE
                    else -> tv.ellipsize = TextUtils.TruncateAt.END
                }
            }

            val maxLines = data.getInteger("max_lines")
            if (maxLines != null) {
                tv.maxLines = maxLines
            }

            // When both keys are present, fold_lines wins because it is applied last; for example
            // max_lines 3 with fold_lines 2 gives 2 lines.
            val foldLines = data.getInteger("fold_lines")
            if (foldLines != null) {
                tv.maxLines = foldLines
            }

            // The ellipsis check is armed only when a callback exists and fold_lines is set. While
            // hidden, the fold is lifted to unlimited lines and nothing is reported.
            val foldListener = listener
            if (foldListener != null && data.getInteger("fold_lines") != null) {
                if (ellipsizeEnabled) {
                    tv.viewTreeObserver.addOnPreDrawListener(
                        EllipsisPreDrawListener(
                            tv,
                            this
                        )
                    )
                } else {
                    tv.maxLines = Int.MAX_VALUE
                }
            }

            val textColorToken = data.getString("text_color")
            if (textColorToken != null) {
                // The token is resolved to a colour resource id; 0 means the token is unknown, and
                // the text colour is then left as is.
                val textColorId = UDColorUtils.getColorIdByToken(context, textColorToken)
                if (textColorId != 0) {
                    tv.setTextColor(ViewUtils.getColor(context ,textColorId))
                }
            }
            view = tv
        }

        // The background, click and padding settings are shared by both node types, and a flex
        // node gets them after all of its children have been added.
        view?.let {
            applyCommonAttributes(data, it)
        }

        return view
    }

    private fun applyCommonAttributes(data: JSONObject, view: View) {
        val bgToken = data.getString("background")
        if (bgToken != null) {
            val colorId = UDColorUtils.getColorIdByToken(context, bgToken)
            if (colorId != 0) {
                // The resolved id is used as a background resource, not as a colour value.
                view.setBackgroundResource(colorId)
            }
        }

        val click = data.getString("click")
        if (click != null) {
            // The schema string is opened through the search dependency, using the clicked view's
            // context.
            view.setOnClickListener { v ->
                SearchDependencyHolder.getDependency().openSchema(v.context, click)
            }
        }

        // getIntValue yields 0 for missing keys, so padding is always set, and any side that is
        // not given is reset to 0 pixels.
        val pl = data.getIntValue("padding_left")
        val pt = data.getIntValue("padding_top")
        val pr = data.getIntValue("padding_right")
        val pb = data.getIntValue("padding_bottom")
        view.setPadding(pl, pt, pr, pb)
    }

    /**
     * Runs only for children of a flex node and configures the child's node in its parent's Yoga
     * tree; any key that is absent leaves that property untouched.
     */
    private fun applyLayoutParams(data: JSONObject, node: YogaNode) {
        val width = data.getFloat("width")
        if (width != null) {
            node.setWidth(width.toFloat())
        }

        val height = data.getFloat("height")
        if (height != null) {
            node.setHeight(height.toFloat())
        }

        val widthPercent = data.getFloat("width_percent")
        if (widthPercent != null) {
            node.setWidthPercent(widthPercent.toFloat())
        }

        val heightPercent = data.getFloat("height_percent")
        if (heightPercent != null) {
            node.setHeightPercent(heightPercent.toFloat())
        }

        val maxWidth = data.getFloat("max_width")
        if (maxWidth != null) {
            node.setMaxWidth(maxWidth.toFloat())
        }

        val maxHeight = data.getFloat("max_height")
        if (maxHeight != null) {
            node.setMaxHeight(maxHeight.toFloat())
        }

        val minHeight = data.getFloat("min_height")
        if (minHeight != null) {
            node.setMinHeight(minHeight.toFloat())
        }

        val minWidth = data.getFloat("min_width")
        if (minWidth != null) {
            node.setMinWidth(minWidth.toFloat())
        }

        val grow = data.getFloat("flex_grow")
        // Negative grow or shrink values are ignored rather than passed to Yoga.
        if (grow != null && grow >= 0) {
            node.setFlexGrow(grow.toFloat())
        }

        val shrink = data.getFloat("flex_shrink")
        if (shrink != null && shrink >= 0) {
            node.setFlexShrink(shrink.toFloat())
        }

        val alignSelf = data.getString("align_self")
        if (alignSelf != null) {
            // Any unrecognised align_self value maps to AUTO.
            node.setAlignSelf(
                when (alignSelf) {
                    "auto" -> YogaAlign.AUTO
                    "baseline" -> YogaAlign.BASELINE
                    "center" -> YogaAlign.CENTER
                    "flex_end" -> YogaAlign.FLEX_END
                    "flex_start" -> YogaAlign.FLEX_START
                    "stretch" -> YogaAlign.STRETCH
                    else -> YogaAlign.AUTO
                }
            )
        }

        val position = data.getString("position_type")
        if (position != null) {
            // Any unrecognised position_type value maps to RELATIVE.
            node.setPositionType(
                when (position) {
                    "relative" -> YogaPositionType.RELATIVE
                    "absolute" -> YogaPositionType.ABSOLUTE
                    else -> YogaPositionType.RELATIVE
                }
            )
        }

        // Offsets are read as strings and parsed, so a value that cannot be parsed as a float is
        // skipped silently.
        data.getString("position_top")?.toFloatOrNull()?.let { node.setPosition(YogaEdge.TOP, it) }
        data.getString("position_bottom")?.toFloatOrNull()?.let { node.setPosition(YogaEdge.BOTTOM, it) }
        data.getString("position_left")?.toFloatOrNull()?.let { node.setPosition(YogaEdge.LEFT, it) }
        data.getString("position_right")?.toFloatOrNull()?.let { node.setPosition(YogaEdge.RIGHT, it) }
    }

    /**
     * Configures the container's own node: its height is always 100 percent of the parent, and
     * each flex key is applied only when present.
     */
    private fun createFlexLayout(data: JSONObject): YogaLayout {
        val yogaLayout = YogaLayout(context)
        val rootNode = yogaLayout.yogaNode
        rootNode.setHeightPercent(100f)

        val direction = data.getString("direction")
        if (direction != null) {
            // Any unrecognised direction maps to ROW, while an absent key keeps the node's own
            // default.
            rootNode.setFlexDirection(
                when (direction) {
                    "row" -> YogaFlexDirection.ROW
                    "column" -> YogaFlexDirection.COLUMN
                    else -> YogaFlexDirection.ROW
                }
            )
        }

        val justifyContent = data.getString("justify_content")
        if (justifyContent != null) {
            // Any unrecognised value maps to FLEX_START.
            rootNode.setJustifyContent(
                when (justifyContent) {
                    "center" -> YogaJustify.CENTER
                    "flex_end" -> YogaJustify.FLEX_END
                    "flex_start" -> YogaJustify.FLEX_START
                    "space_between" -> YogaJustify.SPACE_BETWEEN
                    "space_evenly" -> YogaJustify.SPACE_EVENLY
                    "space_around" -> YogaJustify.SPACE_AROUND
                    else -> YogaJustify.FLEX_START
                }
            )
        }

        val wrap = data.getString("flex_wrap")
        if (wrap != null) {
            // Any unrecognised value maps to NO_WRAP.
            rootNode.setWrap(
                when (wrap) {
                    "no_wrap" -> YogaWrap.NO_WRAP
                    "wrap" -> YogaWrap.WRAP
                    "wrap_reverse" -> YogaWrap.WRAP_REVERSE
                    else ->  YogaWrap.NO_WRAP
                }
            )

        }

        val alignContent = data.getString("align_content")
        if (alignContent != null) {
            // Unlike align_items, this setting also accepts space_between and space_around;
            // anything unrecognised maps to AUTO.
            rootNode.setAlignContent(
                when (alignContent) {
                    "auto" -> YogaAlign.AUTO
                    "baseline" -> YogaAlign.BASELINE
                    "center" -> YogaAlign.CENTER
                    "flex_end" -> YogaAlign.FLEX_END
                    "flex_start" -> YogaAlign.FLEX_START
                    "space_between" -> YogaAlign.SPACE_BETWEEN
                    "space_around" -> YogaAlign.SPACE_AROUND
                    "stretch" -> YogaAlign.STRETCH
                    else -> YogaAlign.AUTO
                }
            )
        }

        val alignItems = data.getString("align_items")
        if (alignItems != null) {
            // Any unrecognised value maps to AUTO.
            rootNode.setAlignItems(
                when (alignItems) {
                    "auto" -> YogaAlign.AUTO
                    "baseline" -> YogaAlign.BASELINE
                    "center" -> YogaAlign.CENTER
                    "flex_end" -> YogaAlign.FLEX_END
                    "flex_start" -> YogaAlign.FLEX_START
                    "stretch" -> YogaAlign.STRETCH
                    else -> YogaAlign.AUTO
                }
            )
        }

        return yogaLayout
    }

    interface EllipsisCallback {
        /**
         * Receives true when the folded text had characters cut off at the checked line.
         */
        fun onEllipsisStateChanged(ellipsized: Boolean)
    }

    companion object {
        private const val TAG = "LarkSearch.Common.SearchDynamicRender"
    }

    // Reports once, before the first draw, whether the folded text got ellipsized
    class EllipsisPreDrawListener constructor(
        private val view: EllipsizedEmojiconTextView,
        private val owner: SearchDynamicRender
    ) : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            val ellipsizeAt = view.ellipsize
            val lineNum = if (ellipsizeAt == TextUtils.TruncateAt.START) {
                0
            } else {
                view.lineCount - 1
            }
            val ellipsisCount = view.layout?.getEllipsisCount(lineNum) ?: 0
            owner.getListener()?.onEllipsisStateChanged(ellipsisCount > 0)
            // Removing itself keeps the check to a single run, and returning false cancels this
            // drawing pass so the next frame is drawn normally.
            view.viewTreeObserver.removeOnPreDrawListener(this)
            return false
        }
    }
}
