/*
 * Stores and reads web app permission grants in a PreferenceStore taken from the app context,
 * keyed by an int permission code and an app id. Most lookups use the current app's id, which
 * comes from the inherited context. Permission results are mapped to granted or denied and saved
 * with a timestamp through setPermission. Scope filtering is skipped for app ids listed in a JSON
 * array from WebAppSettings.
 */
package webapp.permission;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.permission5.BasePermissionService;
import app.permission5.PreferenceStore;

import daltelin.WebAppSettings;

import com.bytedance.ee.lark.infra.foundation.log.AppBrandLogger;
import com.bytedance.ee.lark.infra.sandbox.context.IAppContext;
import com.ss.android.lark.openplatform.common.permission.permission.PermissionScope;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

public class WebAppPermissionService extends BasePermissionService {

    /**
     * Looked up once in the constructor, and every read and write below goes through it.
     */
    PreferenceStore permissionService;

    public WebAppPermissionService(IAppContext context) {
        super(context);
        permissionService = context.findServiceByInterface(PreferenceStore.class);
    }

    private String currentAppId() {
        // Falls back to "" when the context is null, so the store still gets an app id and this
        // method never dereferences null.
        IAppContext appContext = context;
        return appContext != null ? appContext.getAppId() : "";
    }

    @Override
    public boolean hasStoredPermission(@NonNull Context context, @NonNull String appId, int code) {
        return permissionService.hasIntValue(appId, code);
    }

    @Override
    public boolean queryPermission(int code, boolean hasPermission) {
        // Hands the flag to setBooleanFlag for the current app and returns that call's result.
        return permissionService.setBooleanFlag(code, currentAppId(), hasPermission);
    }

    @Override
    public void handlePermissionResult(@NonNull LinkedHashMap<Integer, String> permissionResult) {
        // A LinkedHashMap keeps insertion order, so for a code that repeats across calls the last
        // saved value wins.
        for (Map.Entry<Integer, String> entry : permissionResult.entrySet()) {
            // Only the exact string "ok" counts as granted, so "OK" or "fail" saves false. A null
            // value throws NullPointerException.
            final boolean isGranted = entry.getValue().contentEquals("ok");
            setPermission(entry.getKey(), isGranted);
        }
    }

    @Override
    public List<PermissionScope.Info> getScopes(@NonNull String scope) {
        return null;
    }

    @Override
    public int getPermissionState(int code, int defaultInt) {
        return permissionService.getIntValue(code, currentAppId(), defaultInt);
    }

    @Override
    public boolean isPermissionEnabled(int code) {
        return permissionService.isEnabledForCode(code);
    }

    @Override
    public boolean isScopeEnabled(@NonNull String code, int action) {
        // The scope name is ignored, and only the action code is checked.
        return isPermissionEnabled(action);
    }

    @Override
    public boolean isScopeAuthorized(@NonNull String code, int action) {
        return queryPermission(action, false);
    }

    @Override
    public int getAppPermissionState(String appId, int code, int defaultInt) {
        // Unlike getPermissionState, this uses the caller's appId rather than the context's.
        return permissionService.getIntValue(code, appId, defaultInt);
    }

    @androidx.annotation.Nullable
    @Override
    public String getSceneDescription(int achScene) {
        return "";
    }

    @Override
    public boolean needUpdatePermission(PermissionScope.Info info) {
        return false;
    }

    @Override
    public void setPermission(int permissionSet, boolean isOk) {
        // Without an app context there is no app id to key the entry, so the call is logged and
        // dropped.
        if (getAppContext() == null) {
            AppBrandLogger.e("WebAppPermissionService", "setPermission appContext is null");
            return;
        }
        // The timestamp is the current time in epoch milliseconds.
        permissionService.saveEntry(permissionSet, getAppContext().getAppId(), isOk, System.currentTimeMillis());
    }

    /**
     * appIds 里的 appId 走全部的 scope 模式
     */
    private boolean isAppIdAllowed() {
        String appIds = WebAppSettings.getInstance().getFullScopeAppIds();
        String currentAppId = context.getAppId();
        // An empty setting or app id means the current app does not get full scope.
        if (TextUtils.isEmpty(appIds) || TextUtils.isEmpty(currentAppId)) {
            return false;
        }
        try {
            // For example, appIds ["a","b"] with current id "b" returns true on the second
            // element.
            JSONArray array = new JSONArray(appIds);
            for (int i = 0; i < array.length(); i++) {
                if (currentAppId.equals((String) array.get(i))) {
                    return true;
                }
            }
        } catch (JSONException e) {
            // Malformed JSON is logged and treated as not listed.
            AppBrandLogger.e("WebAppPermissionService", "JSONException", e);
        }
        return false;
    }

    @Override
    public Set<com.ss.android.lark.openplatform.common.permission.permission.PermissionScope.Info> filterScopes(String s, Set<PermissionScope.Info> set) {
        // For listed apps the base filtering is skipped and null is returned.
        if (isAppIdAllowed()) {
            return null;
        }
        return super.filterScopes(s, set);
    }
}
