/*
 * Binds profile link rows into a RecyclerView: createViewHolder inflates the row layout, and
 * bindItemView fills it from LinkItemData and routes taps to LinkItemListener. Each bind first
 * resets the text view's click state. It then builds expandable text when link info exists, or
 * makes the text open the URL. Last, it sets the normalized display text, the long press and the
 * row tap, setting or clearing each listener every time because rows are reused.
 */
package profile.fields

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.profile.view.BaseProfileViewBinder
import com.norriren.component.universe_design.dimension.UDDimension
import com.norriren.component.universe_design.icon.UDIconUtils
import com.norriren.framework.utils.UIUtils
import com.ss.android.lark.profile.R
import com.ss.android.lark.profile.func.v3.userprofile.fields.link.LinkItemData
import com.ss.android.lark.profile.func.v3.userprofile.fields.link.LinkItemListener
import com.ss.android.lark.profile.func.v3.userprofile.fields.link.LinkViewHolder
import com.ss.android.lark.ui.ExpandTextView
import view.ApiProxy

/**
 * Keeps no state of its own; the listener goes to the base binder and is read back through
 * getListener() inside each click handler.
 */
class LinkListAdapter(listener: LinkItemListener) :
    BaseProfileViewBinder<LinkItemData, LinkItemListener>(listener) {

    // Converts full-width characters (including the ideographic space) to their half-width forms
    private fun toHalfWidth(src: String?): String? {
        // Null or empty input is returned as is, so the !! below never sees null.
        if (TextUtils.isEmpty(src)) {
            return src
        }
        val strChar = src!!.toCharArray()
        var char: Char
        val len = strChar.size
        for (i in 0 until len) {
            char = strChar[i]
            // Example: full-width '５' is 65301, and 65301 minus 65248 gives 53, the ASCII '5';
            // characters outside both ranges are copied unchanged.
            if (char.toInt() == 12288) {
                strChar[i] = ' '
            } else if (char.toInt() in 65281..65374) {
                strChar[i] = (char.toInt() - 65248).toChar()
            }
        }
        return String(strChar)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ApiProxy.inflateView(
            LayoutInflater.from(parent.context),
            R.layout.link_list_item_v3_layout, parent, false
        )
        // The !! throws if inflation returns null rather than building a holder around a null
        // view.
        return LinkViewHolder(view!!)
    }

    override fun bindItemView(view: View, b: LinkItemData, selected: Boolean) {
        val leftIcon: Drawable?
        val rightIcon: Drawable?
        var context: Context?

        view.findViewById<ExpandTextView>(R.id.mCustomTv).setOnClickListener(null)
        // Must come after the null listener call, since setting a click listener marks the view
        // clickable; together they strip a previous item's tap from a reused row.
        view.findViewById<ExpandTextView>(R.id.mCustomTv).isClickable = false
        // Link info takes precedence over a URL: with both present, the text gets the expandable
        // treatment and no tap listener of its own, while the row tap set below still opens the
        // URL.
        when {
            b.getLinkInfo() != null -> {
                context = view.context
                // Without a context nothing is bound here, and the text is only set further down.
                if (context != null) {
                    val tempColor = UIUtils.getColor(context, R.color.icon_n3)
                    leftIcon = UDIconUtils.getIconDrawable(
                        context, R.drawable.ud_icon_up_bold_outlined, tempColor, UDDimension.Dp(16f)
                    )
                    rightIcon = UDIconUtils.getIconDrawable(
                        context, R.drawable.ud_icon_down_bold_outlined, tempColor, UDDimension.Dp(16f)
                    )
                    bindExpandableText(
                        b.getLinkInfo(), view.findViewById<ExpandTextView>(R.id.mCustomTv), leftIcon, rightIcon
                    )
                }
            }
            !TextUtils.isEmpty(b.getLinkUrl()) -> {
                // 配置点击监听
                view.findViewById<ExpandTextView>(R.id.mCustomTv).setOnClickListener(
                    object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            getListener().onLinkClick(b.getLinkUrl()!!, b.getLinkTypeName())
                        }
                    }
                )
            }
        }

        // The shown text is half-width, but visibility and the long-press copy use the raw value;
        // an empty value hides the text view.
        view.findViewById<ExpandTextView>(R.id.mCustomTv).setText(toHalfWidth(b.getLinkValue()))
        view.findViewById<ExpandTextView>(R.id.mCustomTv)
            .setVisibility(if (TextUtils.isEmpty(b.getLinkValue())) View.GONE else View.VISIBLE)

        if (!TextUtils.isEmpty(b.getLinkValue())) {
            view.setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(v: View?): Boolean {
                    getListener().onItemLongClick(b.getLinkValue()!!)
                    return true
                }
            })
        } else {
            view.setOnLongClickListener(null)
        }

        if (!TextUtils.isEmpty(b.getLinkUrl())) {
            view.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    getListener().onLinkClick(b.getLinkUrl()!!, b.getLinkTypeName())
                }
            })
        } else {
            view.setOnClickListener(null)
        }

    }
}
