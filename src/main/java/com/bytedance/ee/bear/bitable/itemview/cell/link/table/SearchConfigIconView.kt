/*
 * Image view that shows the search setting icon when the model resolves to a drawable. When
 * tapped, it sends the "SearchConfig" action to the handler it was last bound with.
 */
package com.bytedance.ee.bear.bitable.itemview.cell.link.table

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.bytedance.ee.bear.bitable.celleditor.editor.link.LinkEditorModel
import data.binding.ActionHandler

/** The linked table's search setting icon beside the search field; hidden when the table has none. */
class SearchConfigIconView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    fun bindIcon(icon: LinkEditorModel.IconModel?, handler: ActionHandler) {
        val res = icon?.getImgRes(context)
        // A null model, or one without an image, hides the view and drops the old listener, so a
        // reused view stops sending.
        if (res == null) {
            visibility = View.GONE
            setOnClickListener(null)
            return
        }
        setImageResource(res)
        visibility = View.VISIBLE
        setOnClickListener { handler.handle("SearchConfig") }
    }
}
