/*
 * Callback contract for share dialog events: sharing succeeded, retry after permissions failed to
 * load, closing the dialog, cancelling or confirming custom permission settings, link copied,
 * collaborators submitted, permissions changed, and the external share switch toggled.
 */
package settings;

public interface ShareDialogListener {

    /**
     * 分享成功后的回调
     */
    void onShareSuccess();

    /**
     * 权限加载失败重试按钮
     */
    void onRetry();

    /**
     * 关闭弹框
     */
    void onCancel();

    /**
     * 取消自定义权限设置
     */
    void onDismiss();

    /**
     * 确认自定义权限设置选择
     */
    void onConfirm();

    /**
     * 链接拷贝成功后
     */
    void onLinkCopied();

    /**
     * 添加协作者
     */
    void onShareSubmitted(String names, int permission, String reason,
        boolean hasSingleOwner, String approvalCode, String assignee, boolean isExternal,
        String passportUrl, String owner);

    /**
     * 权限变化后的回调
     */
    void onPermissionChanged(boolean isToEmpty, boolean isToggle);

    /**
     * 外部分享开关的回调
     */
    void onToggleChanged(boolean isOpen);
}
