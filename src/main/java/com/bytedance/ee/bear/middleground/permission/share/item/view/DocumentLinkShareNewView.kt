/*
 * Builds the link sharing row in code: a label that takes the spare width and a "›" arrow. It
 * starts with the "off" text. As a DocPermissionListener, it switches that text when a public
 * permission arrives and takes its accessibility description from a permission set's title.
 */
package com.bytedance.ee.bear.middleground.permission.share.item.view

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.ee.bear.middleground.permission.R
import com.bytedance.ee.bear.middleground_permission_export.model.doc.IDocPublicPermission
import com.bytedance.ee.bear.middleground_permission_export.model.permissionset.DocPermSetInfo
import doc.permission6.DocPermissionListener

/** The share panel's link sharing row: whether link sharing is on, and a "more" arrow for those who may change it. */
class DocumentLinkShareNewView(context: Context) : LinearLayout(context), DocPermissionListener {
    private val state = TextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f) }
    private val more = TextView(context).apply { text = "›"; setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f) }
    var module: String = ""
        private set

    init {
        orientation = HORIZONTAL
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(0, padding, 0, padding)
        // Width 0 with weight 1 lets the label fill the row and keeps the arrow at the end.
        addView(state, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(more)
        // Shows the off text until setPublicPermission runs.
        state.setText(R.string.LarkCCM_Docs_LinkSharingOff_Menu_Mob)
    }

    /** Where the panel was opened from, as the row's clicks report it. */
    fun setInfo(module: String) {
        this.module = module
    }

    fun setMoreVisible(visible: Boolean) {
        // GONE frees the arrow's space, so the label then spans the whole row.
        more.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setPublicPermission(publicPermission: IDocPublicPermission) {
        // Counts link sharing as off when isLinkShareClose is true; in DocPublicPermission that
        // means a link_share_entity of 0.
        state.setText(if (publicPermission.isLinkShareClose) R.string.LarkCCM_Docs_LinkSharingOff_Menu_Mob else R.string.LarkCCM_Docs_LinkSharingOn_Menu_Mob)
    }

    override fun setDocPermSetInfo(info: DocPermSetInfo) {
        // Sets only the text that accessibility services read; nothing visible changes.
        contentDescription = info.title
    }
}
