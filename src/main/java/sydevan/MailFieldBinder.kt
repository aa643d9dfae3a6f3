/*
 * Base binder for titled fields that gives subclasses helpers for binding: showing or hiding
 * views, setting text and applying a TextStyle to an expandable text view. Callers create holders
 * through createViewHolder, which records the parent before handing off to the subclass.
 */
package sydevan

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norriren.framework.utils.UIUtils
import com.ss.android.lark.mail.impl.sydevan.ContextProvider
import com.ss.android.lark.mail.impl.sydevan.fields.base.TextStyle
import com.ss.android.lark.ui.ExpandTextView

abstract class MailFieldBinder<VD : TitledFieldData, DP : ContextProvider> internal constructor(presenter: DP) :
    FieldHolder<VD, DP>(presenter) {
    private var parentView: ViewGroup? = null
    /**
     * 44 dp converted to pixels with the presenter's context, so that context must be ready when
     * the binder is built.
     */
    protected val defaultHeight = UIUtils.dp2px(presenter.context, 44f)

    /**
     * 设置View是否显示
     */
    protected fun setViewVisible(view: View, hide: Boolean) {
        // hide = true gives GONE, so the view takes no space; false gives VISIBLE.
        view.visibility = if (hide) View.GONE else View.VISIBLE
    }

    /**
     * 设置TextView文本
     */
    protected fun bindText(textView: TextView, content: String?) {
        textView.text = content
    }

    /**
     * 设置TextStyle
     */
    protected fun applyTextStyle(
        style: TextStyle,
        textView: ExpandTextView,
        expandDrawable: Drawable?,
        collapseDrawable: Drawable?
    ) {
        // A color or maxLines of zero means keep the view's current value.
        if (style.color != 0) {
            textView.setTextColor(style.color)
        }
        if (style.maxLines != 0) {
            textView.setMaxCollapsedLines(style.maxLines)
        }

        // Only expandable styles accept taps, with the view acting as its own click listener;
        // otherwise the drawables and listener are cleared.
        textView.isEnabled = style.expandable
        textView.isClickable = style.expandable
        if (!style.expandable) {
            textView.setCollapseDrawable(null)
            textView.setExpandDrawable(null)
            textView.setOnClickListener(null)
        } else {
            textView.setCollapseDrawable(expandDrawable)
            textView.setExpandDrawable(collapseDrawable)
            textView.setOnClickListener(textView)
        }
    }

    /**
     * 创建View
     */
    fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        parentView = parent
        return onCreateViewHolder(parent)
    }

    /**
     * 创建View
     */
    protected abstract fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder
}
