/*
 * Builds a horizontal header row in code: a bold, single-line left title that takes the spare
 * width, and a right-hand clickable area holding small grey text and an icon. The right text and
 * icon sit in an inner horizontal layout, which is wrapped in a padded frame. The whole padded
 * frame, not only the icon, receives taps and passes them to the optional callback through
 * MoreClickListener. Callers fill in the titles after construction with the setters; the right
 * text starts empty.
 */
package ui.header

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import com.bytedance.ee.bear.list.R
import ui.util.ViewUtils2

/**
 * title row
 * eg:
 *   [相关合集]----------more 10 ->
 */
class SectionHeaderView
/**
 * JvmOverloads also generates a constructor that takes only a Context and has no click callback.
 */
@JvmOverloads
constructor(
    context: Context,
    moreClickListener: (() -> Unit)? = null
) : LinearLayout(context) {

    // Public so callers can style or read it directly; a long title is cut with an ellipsis
    // instead of pushing the right area off the row.
    val leftTitle: TextView

    private val rightTitle: TextView

    private val moreIcon: ImageView

    init {
        val rightMargin = ViewUtils2.dp2px(16)
        val iconSize = ViewUtils2.dp2px(14)
        val iconLeftMargin = ViewUtils2.dp2px(2)
        orientation = HORIZONTAL
        setBackgroundColor(context.resources.getColor(R.color.bg_body))

        //left title textView
        leftTitle = TextView(context).apply {
            // Weight 1 gives the title the row's spare width, which keeps the right-hand area at
            // the end of the row.
            layoutParams =
                LinearLayout
                    .LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1f
                    ).apply {
                        marginStart = ViewUtils2.dp2px(16)
                        topMargin = ViewUtils2.dp2px(18)
                        bottomMargin = ViewUtils2.dp2px(8)
                    }

            setTextSize(16f)
            setTextColor(context.resources.getColor(R.color.text_title))
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)

            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
        }
        addView(leftTitle)

        // right title textView
        rightTitle = TextView(context).apply {
            layoutParams =
                LinearLayout
                    .LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )

            setTextSize(12f)
            setTextColor(context.resources.getColor(R.color.text_placeholder))
        }

        // icon more
        moreIcon = ImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                iconSize,
                iconSize
            ).apply {
                marginStart = iconLeftMargin
            }

            //set icon
            setImageResource(R.drawable.ud_icon_right_outlined)
            imageTintList =
                AppCompatResources.getColorStateList(context, R.color.icon_n3)
        }

        val rightLayout = LinearLayout(context).apply {
            layoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            orientation = HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            addView(rightTitle)
            addView(moreIcon)
        }

        // The frame is MATCH_PARENT in height, so the click target spans the full height of the
        // row.
        val rightLay = FrameLayout(context)
        rightLay.apply {
            layoutParams =
                FrameLayout
                    .LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
            // The 20dp left and top padding enlarge the tap area and push the content down; the
            // right padding matches the title's 16dp start margin.
            setPadding(ViewUtils2.dp2px(20), ViewUtils2.dp2px(20), rightMargin, 0)
            setOnClickListener(MoreClickListener(moreClickListener))
            addView(rightLayout)
        }

        addView(rightLay)
    }

    // Sets the text and visibility together, so a title that a caller hid through leftTitle
    // appears again.
    fun setLeftTitle(text: String) {
        leftTitle.text = text
        leftTitle.visibility = View.VISIBLE
    }

    // shows or hides the right title and the more icon
    fun setMoreVisible(visible: Boolean) {
        // Changes visibility only; the click listener on the padded frame stays active while these
        // views are hidden.
        rightTitle.isVisible = visible
        moreIcon.isVisible = visible
    }

    // sets the right title text and shows it
    fun setRightTitle(text: String) {
        rightTitle.text = text
        rightTitle.visibility = View.VISIBLE
    }
}
