/*
 * Callback pair through which the share panel passes the public permission and the permission set,
 * each as it becomes known.
 */
package doc.permission6

import com.bytedance.ee.bear.middleground_permission_export.model.doc.IDocPublicPermission
import com.bytedance.ee.bear.middleground_permission_export.model.permissionset.DocPermSetInfo

/** Told the document's permissions as the share panel learns them. */
interface DocPermissionListener {
    fun setPublicPermission(publicPermission: IDocPublicPermission)

    fun setDocPermSetInfo(info: DocPermSetInfo)
}
