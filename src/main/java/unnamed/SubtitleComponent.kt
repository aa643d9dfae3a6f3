/*
 * A feed card component that shows a single line of subtitle text in a TextView. createView builds
 * the view once with end ellipsis, start gravity, the placeholder color and a font-scaled size of
 * 14. bindData then either shows the view with the new text or hides it, and createLayoutParams
 * forces the width to 0 on the base params.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.norriren.component.universe_design.color.UDColorUtils
import com.ss.android.lark.feed.component.R
import com.ss.android.lark.feed.export.feedcard.FeedCardComponent
import com.ss.android.lark.feed.export.feedcard.FeedCardModel
import app.font.scale.FontScaleManager

/**
     * 创建组件，继承自[FeedCardComponent]
     *
     * @param context 上下文
     */
    class SubtitleComponent(context: Context) : FeedCardComponent<SubtitleComponent.SubtitleData, TextView>(context) {

        class SubtitleData(
            val text: CharSequence?
        ) : FeedCardModel

        override fun createLayoutParams(): ViewGroup.MarginLayoutParams {
            val layoutParams = super.createLayoutParams()
            layoutParams.width = 0
            return layoutParams
        }

        override fun bindData(data: SubtitleData) {
            // Null text and empty text both set the view to GONE so it takes no space. The
            // previous text stays on the hidden view; binding "abc" and then "" leaves "abc" set
            // while the view is gone.
            data.text?.let {
                if (it.isNotEmpty()) {
                    view.visibility = View.VISIBLE
                    view.text = data.text
                } else {
                    view.visibility = View.GONE
                }
            } ?: kotlin.run {
                view.visibility = View.GONE
            }
        }

        /**
         * 创建一个空view，文本由bindData设置
         */
        override fun createView(): TextView {
            return TextView(context).apply {
                ellipsize = TextUtils.TruncateAt.END
                isSingleLine = true
                gravity = Gravity.START
                setTextColor(UDColorUtils.getColor(context, R.color.text_placeholder))
                // The value 14 is passed to FontScaleManager and the result is applied in pixels,
                // so the size follows the user's font scale.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, FontScaleManager.getScaledTextSize(context, 14))
            }
        }
    }
