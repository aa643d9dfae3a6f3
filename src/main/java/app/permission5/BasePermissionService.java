/*
 * Base for per-app permission stores. It keeps the IAppContext it was made with and leaves every
 * lookup and update to subclasses, apart from filterScopes, which is built on isPermissionEnabled.
 */
package app.permission5;

import android.content.Context;

import com.bytedance.ee.lark.infra.sandbox.context.IAppContext;
import com.ss.android.lark.openplatform.common.permission.permission.PermissionScope;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** The permissions one open-platform app holds (by permission code), as its kind of app keeps them. */
public abstract class BasePermissionService {
    /**
     * Set once by the constructor and returned by getAppContext.
     */
    protected final IAppContext context;

    protected BasePermissionService(IAppContext context) {
        this.context = context;
    }

    public IAppContext getAppContext() {
        return context;
    }

    public abstract boolean hasStoredPermission(Context context, String appId, int code);

    /** Whether the permission is granted ([hasPermission] where nothing was decided yet). */
    public abstract boolean queryPermission(int code, boolean hasPermission);

    /** Takes the user's answers: permission code to "ok" (granted) or another word (refused). */
    public abstract void handlePermissionResult(LinkedHashMap<Integer, String> permissionResult);

    public abstract List<PermissionScope.Info> getScopes(String scope);

    public abstract int getPermissionState(int code, int defaultInt);

    public abstract boolean isPermissionEnabled(int code);

    public abstract boolean isScopeEnabled(String code, int action);

    public abstract boolean isScopeAuthorized(String code, int action);

    public abstract int getAppPermissionState(String appId, int code, int defaultInt);

    public abstract String getSceneDescription(int scene);

    public abstract boolean needUpdatePermission(PermissionScope.Info info);

    public abstract void setPermission(int permission, boolean isOk);

    /** The scopes of [set] that are enabled (null where there are none to filter). */
    public Set<PermissionScope.Info> filterScopes(String scope, Set<PermissionScope.Info> set) {
        // A null set gives null, while an empty set gives a new empty set.
        if (set == null) {
            return null;
        }
        // A LinkedHashSet keeps the order in which the input set iterates, and the input set
        // itself is not changed.
        Set<PermissionScope.Info> enabled = new LinkedHashSet<>();
        for (PermissionScope.Info info : set) {
            // A scope is kept when its permission code is enabled. For example, codes 1, 2 and 3
            // with only 2 enabled give a set holding just the scope with code 2.
            if (isPermissionEnabled(info.getCode())) {
                enabled.add(info);
            }
        }
        return enabled;
    }
}
