/*
 * Answers permission questions about one document token from a DocPermission. The comment, copy,
 * export and read checks ask the PermissionHelper SDK when the Koin-supplied SharePermissionModule
 * config enables it, passing the token, an action name and the stored DocPermission, and read the
 * local permission info when it is off. isAuditControlled also depends on the SDK, and
 * isViewForbidden on a separate view-control config flag. The remaining getters read the
 * DocPermission's permission info or user permission directly. The config is fetched again on
 * every call, so a change to it affects the next check.
 */
package permission6;

import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.DenyType;
import com.bytedance.ee.bear.middleground_permission_export.model.doc.DocPermission;
import com.bytedance.ee.bear.share.export.OwnerInfo;

import org.koin.java.KoinJavaComponent;

import permission5.PermissionHelper;
import settings.SharePermissionModule;

public class DocPermissionWrapper {
    private DocPermission permission;
    private String token;

    /**
     * With no arguments, the token is empty and a fresh DocPermission is created, so the
     * permission field is never null here.
     */
    public DocPermissionWrapper() {
        this.token = "";
        this.permission = new DocPermission();
    }

    public DocPermissionWrapper(String str, DocPermission docPermission) {
        this.token = str;
        this.permission = docPermission;
    }

    /**
     * With the SDK on, the result is the allow flag of the SDK decision for the COMMENT action;
     * with it off, it is the local canComment flag.
     */
    public boolean canComment2() {
        if (KoinJavaComponent.<SharePermissionModule>get(SharePermissionModule.class).getConfig().isPermSdkEnabled()) {
            return PermissionHelper.INSTANCE.requestDocPermission(this.token, "COMMENT", this.permission).getAllow();
        }
        return this.permission.getPermissionInfo().canComment();
    }

    public boolean canCopy4() {
        if (KoinJavaComponent.<SharePermissionModule>get(SharePermissionModule.class).getConfig().isPermSdkEnabled()) {
            return PermissionHelper.INSTANCE.requestDocPermission(this.token, "CONTENT_COPY", this.permission).getAllow();
        }
        return this.permission.getPermissionInfo().canCopy();
    }

    /**
     * Reads only the local permission info, unlike canComment2, canCopy4, canExport2 and canRead2,
     * so the SDK setting has no effect on this check.
     */
    public boolean canEdit2() {
        return this.permission.getPermissionInfo().canEdit();
    }

    public boolean canExport2() {
        if (KoinJavaComponent.<SharePermissionModule>get(SharePermissionModule.class).getConfig().isPermSdkEnabled()) {
            return PermissionHelper.INSTANCE.requestDocPermission(this.token, "EXPORT", this.permission).getAllow();
        }
        return this.permission.getPermissionInfo().canExport();
    }

    public boolean canPerceive2() {
        return this.permission.getPermissionInfo().canPerceive();
    }

    public boolean canRead2() {
        if (KoinJavaComponent.<SharePermissionModule>get(SharePermissionModule.class).getConfig().isPermSdkEnabled()) {
            return PermissionHelper.INSTANCE.requestDocPermission(this.token, "VIEW", this.permission).getAllow();
        }
        return this.permission.getPermissionInfo().canRead();
    }

    public DocPermission getPermission() {
        return this.permission;
    }

    public String getToken() {
        return this.token;
    }

    public OwnerInfo getOwnerInfo2() {
        return this.permission.getPermissionInfo().getOwnerInfo();
    }

    public String getReportJson2() {
        return this.permission.getPermissionInfo().getReportJson();
    }

    public int getPermissionStatusCode2() {
        return this.permission.getPermissionInfo().getPermissionStatusCode();
    }

    public String getPermissionReportJson() {
        return this.permission.getUserPermission().getReportJson();
    }

    public int getPermissions2() {
        return this.permission.getPermissionInfo().getPermissions();
    }

    /**
     * The control point map must hold a "view" key, because its Integer value is unboxed to int.
     */
    public int getViewControlPoint() {
        return this.permission.getPermissionInfo().getControlPointMap().get("view");
    }

    /**
     * True when reading is denied but perceiving is allowed. The read half may come from the SDK,
     * while the perceive half is always taken from the local info.
     */
    public boolean isPerceiveOnly() {
        return !canRead2() && canPerceive2();
    }

    public boolean isAuditControlled() {
        // Always false while the SDK is off. Only with it on is the deny type of the VIEW decision
        // compared with AUDIT_CONTROL.
        if (KoinJavaComponent.<SharePermissionModule>get(SharePermissionModule.class).getConfig().isPermSdkEnabled() && PermissionHelper.INSTANCE.requestDocPermission(this.token, "VIEW", this.permission).getDenySource().getDenyType() == DenyType.AUDIT_CONTROL) {
            return true;
        }
        return false;
    }

    public boolean isCacViewControlled() {
        return this.permission.getPermissionInfo().isCacViewControl();
    }

    public boolean isConditionAccessControlled() {
        return this.permission.getPermissionInfo().isConditionAccessControl();
    }

    public boolean isConditionAccessView2() {
        return this.permission.getPermissionInfo().isConditionAccessView();
    }

    public boolean isDlpControlled() {
        return this.permission.getPermissionInfo().isControlByDLPInnerControl();
    }

    public boolean isViewForbidden() {
        // Short-circuiting means getViewControlPoint runs only when view control is enabled. The
        // result is true only for a view control point of exactly 2004, so 2003 gives false.
        if (!KoinJavaComponent.<SharePermissionModule>get(SharePermissionModule.class).getConfig().isViewControlEnabled() || getViewControlPoint() != 2004) {
            return false;
        }
        return true;
    }

    public boolean canConditionExport2() {
        return this.permission.getPermissionInfo().canConditionExport();
    }

    public boolean isErrorCodeFour() {
        return this.permission.getPermissionInfo().getErrorCode() == 4;
    }

    public boolean isOwner3() {
        return this.permission.getUserPermission().isOwner();
    }

    public boolean isSecretFileEditable() {
        return this.permission.getPermissionInfo().isSecretFileEdit();
    }

    public boolean isSecretFileViewable() {
        return this.permission.getPermissionInfo().isSecretFileView();
    }
}
