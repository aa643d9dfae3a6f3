/*
 * Picks the description text for a link-share option and the label for the link-sharing menu, and
 * builds the analytics map for permission reports. The two description methods run the same chain
 * of early returns, each falling back to the item's own getDescription(). They reach the
 * searchable wording only once search entities are enabled, the document can be searched, the file
 * is not blocked, is not a folder type and the link entity is not 2. getShareDescription adds
 * partner-tenant checks and fills placeholder templates through StringFormatter using the private
 * perm-type helpers. The object holds no state, so calls can come in any order.
 */
package sharelink

import android.content.Context
import android.widget.TextView
import com.bytedance.ee.bear.middleground.permission.PermissionFeatureUtils
import com.bytedance.ee.bear.middleground.permission.R
import com.bytedance.ee.bear.middleground.permission.setting.linkshare.LinkShareItem
import com.bytedance.ee.bear.middleground_permission_export.model.doc.IDocPublicPermission
import com.bytedance.ee.bear.middleground_permission_export.model.permissionset.DocPermSetInfo
import com.bytedance.ee.util.algorithm.StringUtils2
import app.docs2.DocType2
import org.koin.java.KoinJavaComponent
import settings.SharePermissionModule
import text.StringFormatter
import java.io.Serializable

object LinkShareDescriptionHelper {

    /**
     * True unless the edit block value is 1 or 4; a null permission gives null for both
     * comparisons, so it counts as editable.
     */
    private fun isPartnerTenantEditable(publicPermission: IDocPublicPermission?): Boolean {
        return publicPermission?.linkSharePartnerTenantEditBlockValue != 1 &&
                publicPermission?.linkSharePartnerTenantEditBlockValue != 4
    }

    /**
     * Same rule as isPartnerTenantEditable, applied to the read block value.
     */
    private fun isPartnerTenantReadable(publicPermission: IDocPublicPermission?): Boolean {
        return publicPermission?.linkSharePartnerTenantReadBlockValue != 1 &&
                publicPermission?.linkSharePartnerTenantReadBlockValue != 4
    }

    /**
     * Builds the placeholder values for formatAll: permType1 is the can-view text for type 5 and
     * the can-edit text for any other type, while permType2 is always the can-search text;
     * linkedMapOf keeps that insertion order.
     */
    private fun buildPermTypeMap(type: Int, context: Context): Map<String, String> {
        return linkedMapOf(
            "permType1" to if (type == 5) {
                context.getString(R.string.Doc_Share_LinkCanView)
            } else {
                context.getString(R.string.Doc_Share_LinkCanEdit)
            },
            "permType2" to context.getString(R.string.LarkCCM_Perm_PermType_CanSearch)
        )
    }

    /**
     * Type 3 yields the search-and-view text; every other type, including 4, yields
     * search-and-edit.
     */
    private fun getPermTypeText(type: Int, context: Context): String {
        return if (type == 3) {
            context.getString(R.string.LarkCCM_Perm_PermType_CanSearchAndView)
        } else {
            context.getString(R.string.LarkCCM_Perm_PermType_CanSearchAndEdit)
        }
    }

    /**
     * Returns searchable wording for item types 3, 4, 5, 6, 12 and 13 once every guard passes, and
     * item.getDescription() otherwise. For types 5 and 6, only hasLinkPassword == true picks the
     * password wording; false or null picks the plain one.
     */
    fun getIxnoTiaDescription(
        item: LinkShareItem,
        currentLinkShareEntity: Int,
        fileStateBlocked: Boolean,
        info: DocPermSetInfo?,
        context: Context,
        hasLinkPassword: Boolean?
    ): String {
        if (!PermissionFeatureUtils.isSearchEntityEnabled()) {
            return item.getDescription()
        }

        // Both checks must be false to fall back; a null info yields null for each, so it does not
        // trigger this return.
        if (info?.canSearchInOrg() == false && info?.canSearchInPartnerTenant() == false) {
            return item.getDescription()
        }

        if (fileStateBlocked) {
            return item.getDescription()
        }

        // Folder, shared-folder and type 44 files keep their plain description.
        if (info?.fileType() == DocType2.FOLDER.code() ||
            info?.fileType() == DocType2.SHARE_FOLDER.code() ||
            info?.fileType() == 44
        ) {
            return item.getDescription()
        }

        if (currentLinkShareEntity == 2) {
            return item.getDescription()
        }

        return when (item.type) {
            3 ->
                context.getString(R.string.LarkCCM_CM_DocsSearchable_PeopleInTheOrgWithTheLinkCanSearchAndView_Desc)

            4 ->
                context.getString(R.string.LarkCCM_CM_DocsSearchable_PeopleInTheOrgWithTheLinkCanSearchAndEdit_Desc)

            5 ->
                if (hasLinkPassword == true) {
                    context.getString(R.string.LarkCCM_CM_DocsSearchable_AnyoneWithLinkAndPasswordCanViewAndSearch_Desc)
                } else {
                    context.getString(R.string.LarkCCM_CM_DocsSearchable_AnyoneWithTheLinkCanViewOrgSearchable_Desc)
                }

            6 ->
                if (hasLinkPassword == true) {
                    context.getString(R.string.LarkCCM_CM_DocsSearchable_AnyoneWithLinkAndPasswordCanEditAndSearch_Desc)
                } else {
                    context.getString(R.string.LarkCCM_CM_DocsSearchable_AnyoneWithTheLinkCanEditOrgSearchable_Desc)
                }

            12 ->
                context.getString(R.string.LarkCCM_CM_DocsSearchable_PeopleInTheScopeCanViewOrgSearchable_Desc)

            13 ->
                context.getString(R.string.LarkCCM_CM_DocsSearchable_PeopleInTheScopeCanEditOrgSearchable_Desc)

            else -> item.getDescription()
        }
    }

    /**
     * Works like getIxnoTiaDescription, but adds partner-tenant guards and builds the text from
     * placeholder templates.
     */
    fun getShareDescription(
        item: LinkShareItem,
        currentLinkShareEntity: Int,
        fileStateBlocked: Boolean,
        info: DocPermSetInfo?,
        context: Context,
        publicPermission: IDocPublicPermission?
    ): String {
        if (!PermissionFeatureUtils.isSearchEntityEnabled()) {
            return item.getDescription()
        }

        if (info?.canSearchInOrg() == false && info?.canSearchInPartnerTenant() == false) {
            return item.getDescription()
        }

        if (fileStateBlocked) {
            return item.getDescription()
        }

        if (info?.fileType() == DocType2.FOLDER.code() ||
            info?.fileType() == DocType2.SHARE_FOLDER.code() ||
            info?.fileType() == 44
        ) {
            return item.getDescription()
        }

        // Any link-share option already open to the partner tenant for reading or editing keeps
        // the plain description.
        if (publicPermission?.isLinkSharePartnerTenantRead == true ||
            publicPermission?.isLinkSharePartnerTenantEdit == true
        ) {
            return item.getDescription()
        }

        // Under an admin partner-tenant cross setting, searchable text is used only when the
        // document can be searched in the partner tenant and both read and edit are blocked,
        // meaning each block value is 1 or 4.
        if (publicPermission?.adminPartnerTenantCross() == true) {
            if (info?.canSearchInPartnerTenant() != true) {
                return item.getDescription()
            }
            if (isPartnerTenantReadable(publicPermission) || isPartnerTenantEditable(publicPermission)) {
                return item.getDescription()
            }
        }

        if (currentLinkShareEntity == 2) {
            return item.getDescription()
        }

        // Types 3 and 4 share one template whose permType comes from getPermTypeText, so type 4
        // gives the search-and-edit text. Types 5 and 6 fill permType1 and permType2 from
        // buildPermTypeMap, and the password template is chosen only when hasLinkPassword() is
        // true.
        return when (item.type) {
            3, 4 ->
                StringFormatter.format(
                    context,
                    R.string.LarkCCM_Perm_PeopleInOrgCanSearchAndView_Dropdown,
                    "permType",
                    getPermTypeText(item.type, context)
                )

            5, 6 ->
                if (publicPermission?.hasLinkPassword() == true) {
                    StringFormatter.formatAll(
                        context,
                        R.string.LarkCCM_Perm_AnyoneWithLinkAndPassword_PeopleInOrg,
                        buildPermTypeMap(item.type, context)
                    )
                } else {
                    StringFormatter.formatAll(
                        context,
                        R.string.LarkCCM_Perm_PeopleOnInternetCanView_PeopleInOrgCanSearch_Dropdown,
                        buildPermTypeMap(item.type, context)
                    )
                }

            else -> item.getDescription()
        }
    }

    /**
     * Shows the searchable link-sharing label whenever the docs-searchable config is on and the
     * file type is not 28, ignoring init; otherwise init picks the on or off label. A null info
     * counts as not 28, and a null menu turns the method into a no-op apart from the module
     * lookup.
     */
    fun updateLinkSharingMenu(init: Boolean, menu: TextView?, info: DocPermSetInfo?) {
        // Resolved from Koin on every call; if no definition is registered this lookup throws.
        val permissionModule = KoinJavaComponent.get<SharePermissionModule>(SharePermissionModule::class.java)
        if (permissionModule.getConfig().isDocsSearchableEnabled() && info?.fileType() != 28) {
            menu?.setText(R.string.LarkCCM_CM_DocsSearchable_LinkSharing_Option)
            return
        }

        if (init) {
            menu?.setText(R.string.LarkCCM_Docs_LinkSharingOn_Menu_Mob)
        } else {
            menu?.setText(R.string.LarkCCM_Docs_LinkSharingOff_Menu_Mob)
        }
    }

    /**
     * Collects the fields for a permission report, with source stored under module; every value
     * has to be Serializable to fit the map type.
     */
    fun buildReportMap(
        source: String,
        info: DocPermSetInfo
    ): HashMap<String?, Serializable?> {
        val report = hashMapOf<String?, Serializable?>()
        // The token is passed through StringUtils2.encryptToken rather than reported as is.
        report["file_id"] = StringUtils2.encryptToken(info.token())
        report["file_type"] = DocType2.toReportName(info.fileType())
        report["app_form"] = "none"
        report["sub_file_type"] = info.subFileType()
        report["module"] = source
        report["user_permission"] = info.userPermission().reportJson
        report["file_permission"] = info.filePermission().reportJson
        // The owner flag is stored as the string true or false, not as a Boolean.
        report["is_owner"] = if (info.isOwner()) {
            "true"
        } else {
            "false"
        }
        return report
    }
}
