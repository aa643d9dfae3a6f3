/*
 * The view receives the public permission and the permission set through separate calls, so each
 * can be updated on its own.
 */
package doc.permission3

import com.bytedance.ee.bear.middleground_permission_export.model.doc.IDocPublicPermission
import com.bytedance.ee.bear.middleground_permission_export.model.permissionset.DocPermSetInfo

/** A share panel view that shows the document's permissions. */
interface DocPermissionView {
    fun setPublicPermission(publicPermission: IDocPublicPermission)

    fun setDocPermSetInfo(info: DocPermSetInfo)
}
