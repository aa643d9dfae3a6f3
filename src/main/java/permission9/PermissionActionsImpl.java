/*
 * Stateless singleton that turns each share-dialog event into the matching static
 * PermissionReporter call, passing every argument through in the same order.
 */
package permission9;

import com.bytedance.ee.bear.middleground.permission.PermissionReporter;

import settings.ShareDialogListener;

class PermissionActionsImpl implements ShareDialogListener {
    /**
     * Lazy holder: the instance is built the first time getInstance touches this class, and JVM
     * class initialization builds it only once, even when the first calls happen at the same time.
     */
    private static class ActionsHolder {
        private static final PermissionActionsImpl instance = new PermissionActionsImpl();
    }

    /**
     * Private so that getInstance is the only way to obtain the object.
     */
    private PermissionActionsImpl() {
    }

    public static ShareDialogListener getInstance() {
        return ActionsHolder.instance;
    }

    @Override
    public void onCancel() {
        PermissionReporter.reportCancel();
    }

    @Override
    public void onConfirm() {
        PermissionReporter.reportConfirm();
    }

    @Override
    public void onDismiss() {
        PermissionReporter.reportDismiss();
    }

    @Override
    public void onToggleChanged(boolean b) {
        PermissionReporter.reportToggleChanged(b);
    }

    @Override
    public void onLinkCopied() {
        PermissionReporter.reportLinkCopied();
    }

    @Override
    public void onShareSuccess() {
        PermissionReporter.reportShareSuccess();
    }

    @Override
    public void onPermissionChanged(boolean checked, boolean notified) {
        PermissionReporter.reportPermissionChanged(checked, notified);
    }

    @Override
    public void onShareSubmitted(String fileId, int mobile, String value, boolean result, String bearUrl, String view, boolean success, String feishuUserId, String secretId) {
        PermissionReporter.reportShareSubmitted(fileId, mobile, value, result, bearUrl, view, success, feishuUserId, secretId);
    }

    @Override
    public void onRetry() {
        PermissionReporter.reportRetry();
    }
}
