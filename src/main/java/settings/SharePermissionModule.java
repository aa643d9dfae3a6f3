package settings;

import com.bytedance.ee.permission.PermissionProvider;

/**
 * Single access point for the share feature's parts; callers obtain the service, presenter,
 * listener and config here rather than building them.
 */
public interface SharePermissionModule {

    /**
     * @return {@link PermissionProvider}
     */
    PermissionProvider getPermissionService();


    /**
     * @return {@link SharePanelPresenter}
     */
    SharePanelPresenter getSharePresenter();

    /**
     * @return {@link ShareDialogListener}
     */
    ShareDialogListener getActionListener();

    /**
     * @return {@link PermissionConfig}
     */
    PermissionConfig getConfig();
}
