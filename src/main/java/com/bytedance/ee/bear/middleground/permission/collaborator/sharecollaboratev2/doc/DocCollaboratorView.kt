/*
 * Builds its card in code: a settings group holding a title and a summary line, placed inside this
 * FrameLayout. A null context throws IllegalArgumentException at construction. The
 * DocPermissionView callbacks fill the card afterwards: setPublicPermission picks the summary text
 * and setDocPermSetInfo sets the accessibility description. Until the first call, the summary is
 * blank.
 */
package com.bytedance.ee.bear.middleground.permission.collaborator.sharecollaboratev2.doc

import android.content.Context
import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bytedance.ee.bear.middleground.permission.R
import com.bytedance.ee.bear.middleground_permission_export.model.doc.IDocPublicPermission
import com.bytedance.ee.bear.middleground_permission_export.model.permissionset.DocPermSetInfo
import com.bytedance.ee.bear.share.export.RenvilixShareRoleMember
import com.bytedance.ee.bear.widgets.universedesign.SpaceSettingGroupLayout
import doc.permission3.DocPermissionView

/**
 * The share panel's collaborators card of a document: who may reach it (the owner and whether
 * link sharing is on), on one rounded group ([R.id.collaboratorLayout]).
 */
class DocCollaboratorView(
    context: Context?,
    val fragment: Fragment?,
    val type: Int,
    val token: String,
    val docName: String,
    val module: String,
    val isFromWiki: Boolean,
    val isFromPhoenixBlock: Boolean,
    val isAtVc: Boolean,
    val isPublicPermissionVisible: Boolean,
    val isFA: Boolean? = null,
    val isPro: Boolean? = null,
    val isProAccessConfigBindRoleEnabled: Boolean? = null,
    val renvilixRoleMembers: ArrayList<RenvilixShareRoleMember>? = null,
) : FrameLayout(requireNotNull(context) { "the share panel has no screen" }), DocPermissionView {
    // Declared before init so it already exists when init adds it to the group, since property
    // initializers and init blocks run in source order.
    private val summary = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        setTextColor(0xFF1F2329.toInt())
    }

    init {
        val group = SpaceSettingGroupLayout(context!!).apply { id = R.id.collaboratorLayout }
        // 12dp converted to pixels; toInt drops the fraction, so density 2.625 gives 31.
        val padding = (12 * resources.displayMetrics.density).toInt()
        group.setPadding(padding, padding, padding, padding)
        group.addView(TextView(context).apply {
            setText(R.string.Doc_Share_Collaborators_Title)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        })
        group.addView(summary)
        addView(group)
    }

    override fun setPublicPermission(publicPermission: IDocPublicPermission) {
        // Closed link sharing shows the off text, and any other state shows the on text.
        summary.setText(if (publicPermission.isLinkShareClose) R.string.LarkCCM_Docs_LinkSharingOff_Menu_Mob else R.string.LarkCCM_Docs_LinkSharingOn_Menu_Mob)
    }

    override fun setDocPermSetInfo(info: DocPermSetInfo) {
        // Screen readers announce the permission set's title for the whole card.
        contentDescription = info.title
    }
}
