/*
 * Turns share parameters plus document or folder info into the permission-set models and the
 * analytics map used by the share panel items. The object holds no state. The two create methods
 * copy fields across, and the document variant overrides the version for certain types.
 * buildReportParams fills a caller-owned map with report fields and returns it.
 */
package sharepanel

import com.bytedance.ee.bear.list.dto.DocVersion
import com.bytedance.ee.bear.middleground.permission.share.info.ShareDocInfo
import com.bytedance.ee.bear.middleground.permission.share.info.ShareFolderInfo
import com.bytedance.ee.bear.middleground_permission_export.model.doc.DocPermission
import com.bytedance.ee.bear.middleground_permission_export.model.permissionset.DocPermSetInfo
import com.bytedance.ee.bear.middleground_permission_export.model.permissionset.FolderPermSetInfo
import com.bytedance.ee.bear.share.export.ShareParams
import com.bytedance.ee.util.algorithm.StringUtils2
import app.docs2.DocType2
import java.io.Serializable

object SharePermHelper {

    @JvmStatic
    fun createFolderPermSetInfo(info: ShareFolderInfo, params: ShareParams): FolderPermSetInfo {
        // Fields come from two sources. File identity, folder-creator names, space, version and
        // share root come from params. Creator id, creation time, tenant and owner type come from
        // info.
        return FolderPermSetInfo(
            type = params.type,
            url = params.url,
            fileToken = params.token,
            fileTitle = params.docName,
            folderCreatorId = params.ownerUid,
            folderCreatorName = params.ownerName,
            creatorId = info.creatorUid,
            createdAt = info.createTime,
            department = info.creatorTenantId,
            ownerType = info.ownerId(),
            spaceId = params.spaceId,
            version = params.folderVersion,
            shareRoot = params.isShareRoot
        )
    }

    @JvmStatic
    fun createDocPermSetInfo(info: ShareDocInfo, publicPermissionVisible: Boolean, params: ShareParams): DocPermSetInfo {
        // Version defaults to the document's own. Type 44 forces DocVersion(5), type 28 forces
        // DocVersion(0), and every other type keeps info.version.
        var version = info.version
        if (params.type == 44) {
            version = DocVersion(5)
            // This writes into the caller's ShareParams, so isWiki stays false after this method
            // returns. The DocPermSetInfo built below receives that false as well.
            params.isWiki = false
        }
        if (params.type == 28) {
            version = DocVersion(0)
        }
        // publicPermissionVisible is passed through unchanged as the last constructor argument.
        return DocPermSetInfo(info.ownerId(), info.type, info.token, params.isWiki,
            info.docMetaInfo,
            DocPermission(info.docPermission()),
            version, params.passwordSharingEnable, params.transferOwnerEnable, publicPermissionVisible)
    }

    @Suppress("ktlint")
    fun buildReportParams(map: HashMap<String, Serializable>,
                          userPermission: String?,
                          filePermission: String?,
                          params: ShareParams?): HashMap<String, Serializable> {
        // With null params, the token hashed is empty and the type name is looked up for -1.
        // Subtype, module and sub-module become empty strings.
        val token = params?.token.orEmpty()
        map["file_id"] = StringUtils2.hashToken(token)
        map["file_type"] = DocType2.fileTypeName(params?.type ?: -1)
        // app_form is "vc" only when isAtVC is exactly true. is_owner likewise stores the strings
        // "true" or "false", not a Boolean.
        map["app_form"] = if (params?.isAtVC == true) "vc" else "none"
        val subType = params?.subType ?: ""
        map["sub_file_type"] = subType
        val module: String = params?.module ?: ""
        map["module"] = module
        val subModule: String = params?.subModule ?: ""
        map["sub_module"] = subModule
        map["user_permission"] = userPermission.orEmpty()
        map["file_permission"] = filePermission.orEmpty()
        map["is_owner"] = if (params?.isOwner == true) "true" else "false"
        // Returns the same map instance that was passed in, with these keys overwritten.
        return map
    }
}
