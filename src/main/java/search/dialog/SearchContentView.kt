package search.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.ee.bear.widgets.R
import com.bytedance.ee.bear.widgets.universedesign.SpaceEditText
import com.norriren.component.universe_design.dialog.UDDialogController

/**
 * The body of the search dialog: the builder's title and message over a search box (the search
 * icon, then the text field), then the builder's own view. It takes the builder's hint, colours,
 * gravities, line count and background. Each change of the text goes to the input and change
 * listeners and, through the validator (false: not a submit), enables the primary action. The
 * keyboard's search action and the primary action submit the text once the validator (true: a
 * submit) lets them; the dialog then closes when it is to close on action. When the dialog closes,
 * the text is cleared if the builder says so.
 */
class SearchContentView(context: Context) : UDDialogController(context) {
    private var editText: SpaceEditText? = null

    fun getEditText(): SpaceEditText? = editText

    private fun builder(): SearchDialogBuilder? = mBuilder as? SearchDialogBuilder

    override fun createView(): View {
        val root = super.createView()
        root.findViewById<View>(R.id.ud_dialog_btn_primary)?.setOnClickListener { submit() }
        return root
    }

    override fun onCreateContent(): View {
        val column = LinearLayout(context)
        column.orientation = LinearLayout.VERTICAL
        val edit = SpaceEditText(context)
        editText = edit
        val builder = builder()
        if (builder == null) {
            column.addView(edit, matchWrap())
            return column
        }
        builder.title?.let { column.addView(text(it, 17f, builder.titleColor, builder.titleGravity), matchWrap()) }
        if (builder.message.isNotEmpty()) {
            column.addView(text(builder.message, 14f, builder.messageColor, builder.messageGravity), matchWrap())
        }
        val box = LinearLayout(context)
        box.orientation = LinearLayout.HORIZONTAL
        box.gravity = Gravity.CENTER_VERTICAL
        box.setBackgroundResource(builder.backgroundRes)
        box.setPadding(dp(12), dp(4), dp(12), dp(4))
        if (builder.isShowSearchIcon) {
            val icon = ImageView(context)
            icon.setImageResource(android.R.drawable.ic_menu_search)
            box.addView(icon, LinearLayout.LayoutParams(dp(20), dp(20)))
        }
        edit.hint = builder.hint
        edit.background = null
        if (builder.hintColor != -1) edit.setHintTextColor(builder.hintColor)
        if (builder.inputColor != -1) edit.setTextColor(builder.inputColor)
        if (builder.maxLines > 0) {
            edit.setSingleLine(builder.maxLines == 1)
            edit.maxLines = builder.maxLines
        }
        edit.imeOptions = EditorInfo.IME_ACTION_SEARCH
        edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val text: CharSequence = s ?: ""
                builder.inputListener?.onInputChanged(text, edit)
                builder.changeListener?.onSubmit(text.toString())
                val valid = builder.validator?.invoke(false) ?: true
                mDialog?.findViewById<View>(R.id.ud_dialog_btn_primary)?.isEnabled = valid
            }
        })
        edit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                submit()
                true
            } else {
                false
            }
        }
        box.addView(edit, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        val boxParams = matchWrap()
        boxParams.topMargin = dp(12)
        column.addView(box, boxParams)
        builder.extraView?.let { column.addView(it, matchWrap()) }
        if (builder.isKeyboardVisible) edit.requestFocus()
        return column
    }

    override fun onDismiss() {
        if (builder()?.isClearOnDismiss == true) {
            editText?.setText("")
        }
    }

    private fun submit() {
        val builder = builder() ?: return
        if (builder.validator?.invoke(true) == false) return
        builder.submitListener?.onSubmit(editText?.text?.toString() ?: "")
        if (builder.isDismissOnAction) mDialog?.dismiss()
    }

    private fun text(value: CharSequence, sizeSp: Float, color: Int, gravity: Int): TextView {
        val view = TextView(context)
        view.text = value
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
        if (color != -1) view.setTextColor(color)
        view.gravity = if (gravity != -1) gravity else Gravity.CENTER
        view.setPadding(0, dp(8), 0, 0)
        return view
    }

    private fun matchWrap() =
        LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    private fun dp(value: Int): Int = Math.round(value * context.resources.displayMetrics.density)
}
