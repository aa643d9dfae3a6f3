/*
 * Entry point that hands out the permission services: a PermissionSdk created once per module
 * object, plus the process-wide singletons for the share presenter, dialog event reporting and
 * configuration.
 */
package permission9;

import com.bytedance.ee.permission.PermissionProvider;
import com.bytedance.ee.permission.PermissionSdk;

import settings.PermissionConfig;
import settings.SharePanelPresenter;
import settings.SharePermissionModule;
import settings.ShareDialogListener;

public class PermissionModuleImpl implements SharePermissionModule {
    /**
     * Each module object gets its own PermissionSdk, unlike the three shared singletons.
     */
    private final PermissionSdk permissionSdk = new PermissionSdk();

    @Override
    public PermissionProvider getPermissionService() {
        return permissionSdk;
    }

    @Override
    public SharePanelPresenter getSharePresenter() {
        return PermissionImpl.getInstance();
    }

    @Override
    public ShareDialogListener getActionListener() {
        return PermissionActionsImpl.getInstance();
    }

    @Override
    public PermissionConfig getConfig() {
        return PermissionConfigImpl.getInstance();
    }
}
