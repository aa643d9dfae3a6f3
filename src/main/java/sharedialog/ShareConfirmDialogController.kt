/*
 * Renders the share confirmation dialog's content. apply copies the message, callback, contactors
 * and hint out of a ShareConfirmDialogBuilder. onCreateContent then builds views from those
 * copies, so apply has to run before the content is created. The edit field starts with the
 * message and reports each text change to the callback. Contactors appear as a five-column avatar
 * grid through a single adapter. The hint label is shown only when the hint resolves to non-empty
 * text.
 */
package sharedialog

import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norriren.component.universe_design.dialog.UDBaseDialogBuilder
import com.norriren.component.universe_design.dialog.UDDialog
import com.norriren.component.universe_design.dialog.UDDialogController
import com.ss.android.lark.calendar.impl.R
import com.ss.android.lark.calendar.impl.features.common.propertyconfig.TextRes
import com.ss.android.lark.calendar.impl.utils.ScreenUtils2
import com.ss.android.lark.calendar.impl.utils.setVisibleOrGone

class ShareConfirmDialogController(context: Context) : UDDialogController(context) {

    private var message = ""
    private var textCallback: ((String) -> Unit)? = null
    private var contactors = emptyList<ShareContactorAdapter.ShareContactorUIData>()
    private var hintText: TextRes? = null

    private val adapter = ShareContactorAdapter()

    /**
     * Throws IllegalArgumentException for any other builder type before calling super, because
     * only ShareConfirmDialogBuilder has the getters read below.
     */
    override fun <T : UDBaseDialogBuilder<out T>> apply(builder: UDBaseDialogBuilder<out T>, dialog: UDDialog) {
        if (builder !is ShareConfirmDialogBuilder) {
            throw IllegalArgumentException("builder should be ShareConfirmDialogBuilder");
        }
        super.apply(builder, dialog)
        message = builder.getMessage()
        textCallback = builder.getTextCallback()
        contactors = builder.getContactors()
        hintText = builder.getHintText()
    }

    override fun getDefaultContentRes(): Int {
        return R.layout.cal_forward_dialog_content_layout
    }

    /**
     * Returns null when getFinalView yields no view. Otherwise it fills three child views, found
     * by id, from the values copied in apply.
     */
    override fun onCreateContent(): View? {
        val contentView =
            getFinalView(mContentLayout, mContentLayoutRes, getDefaultContentRes())
                ?: return null
        contentView.findViewById<EditText>(R.id.additionText).apply {
            setHint(R.string.Calendar_Setting_Message)
            setText(message)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // s holds the field's whole current text, not just the changed span, so the
                    // callback always gets the complete message after each edit.
                    textCallback?.invoke(s.toString())
                }

                override fun afterTextChanged(s: Editable?) {
                }

            })
        }

        contentView.findViewById<RecyclerView>(R.id.shareContactorList).apply {
            // Five cells per row, so 12 contactors fill three rows of 5, 5 and 2.
            layoutManager = GridLayoutManager(this@ShareConfirmDialogController.context, 5)
            setAdapter(this@ShareConfirmDialogController.adapter)
            addItemDecoration(SpacingItemDecoration())
            // The list is submitted once, at content creation, so it is whatever apply copied from
            // the builder.
            this@ShareConfirmDialogController.adapter.submitList(contactors)
        }

        contentView.findViewById<TextView>(R.id.customHint).apply {
            // A null hint and a hint that resolves to an empty string both end up as an empty
            // string and hide the label.
            val text = hintText?.toString(this@ShareConfirmDialogController.context) ?: ""
            if (text.isNullOrEmpty()) {
                setVisibleOrGone(this, false)
            } else {
                setText(text)
                setVisibleOrGone(this, true)
            }

        }
        return contentView
    }

    /**
     * Sets only the bottom offset, 10 converted through ScreenUtils2.toPixelInt, under every grid
     * cell. The other sides keep whatever super sets.
     */
    private class SpacingItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.bottom = ScreenUtils2.toPixelInt(10)
        }
    }
}
