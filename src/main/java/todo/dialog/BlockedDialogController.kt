/*
 * Fills the blocked-items dialog body: apply copies the blocked items and description from a
 * BlockedDialogBuilder into fields, and onCreateContent then writes them into the content view
 * returned by the base class. The fields are set only in apply, so if onCreateContent runs first
 * it shows an empty description and no item rows. getDefaultContentRes names the layout that holds
 * the description text view and the item container the code looks up.
 */
package todo.dialog

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.norriren.component.universe_design.dialog.UDBaseDialogBuilder
import com.norriren.component.universe_design.dialog.UDDialog
import com.norriren.component.universe_design.dialog.UDDialogController
import com.ss.android.lark.todo.R
import com.ss.android.lark.utils.UIHelper

class BlockedDialogController(context: Context) : UDDialogController(context) {

    private var blockedItems: List<String> = arrayListOf()
    private var blockedDescription: String = ""

    override fun onCreateContent(): View? {

        // If the base class returns no view, nothing is filled and null is returned.
        return super.onCreateContent()?.apply {
            findViewById<TextView>(R.id.tv_confirm_content).text = blockedDescription
            findViewById<LinearLayout>(R.id.ll_pre_dependent_container).run {
                // Adds one wrap-content 16sp TextView per item, in list order; an empty list adds
                // no rows.
                blockedItems.forEach {
                    val textView = TextView(this@BlockedDialogController.context)
                    textView.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    textView.setTextColor(UIHelper.getColor(R.color.text_title))
                    textView.text = it
                    this.addView(textView)
                }
            }
        }
    }

    override fun getDefaultContentRes() = R.layout.todo_dependent_confirm_content_view

    override fun <T : UDBaseDialogBuilder<out T>?> apply(builder: UDBaseDialogBuilder<out T>, dialog: UDDialog) {
        // Any other builder type throws before super.apply runs, so nothing from it is applied.
        if (builder !is BlockedDialogBuilder) {
            throw IllegalArgumentException("builder should be BlockedDialogBuilder, but actually " + builder.javaClass.simpleName)
        }
        super.apply(builder, dialog)
        blockedItems = builder.getBlockedItems()
        blockedDescription = builder.getBlockedDescription()
    }
}
