/*
 * Holds one permission request: the permissions and descriptions, a per-permission result map, and
 * the callback that receives the outcome. The nested builder checks the inputs before the private
 * constructor runs. The constructor seeds every permission with a pending result of -1. Callers
 * then store actual results with putResult and report them through notifyResult, or report
 * everything as granted with notifyGranted.
 */
package permission7;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import app.log5.Logger2;

/**
 * Description: 权限请求数据
 * 内置构建器
 *
 */

public class PermissionRequestData {
    private String[] permissions;
    private String[] descriptions;
    private Map<String, Integer> results;
    private PermissionCallbacks.PermissionCallback listener;
    private int requestCode;
    /**
     * Counts permission array entries as initResults walks them, not distinct map keys; it sizes
     * both output arrays.
     */
    private int permissionCount;

    private PermissionRequestData(PermissionCallbacks.PermissionCallback listener, int requestCode, String[] permissions, String[] descriptions) {
        this.listener = listener;
        this.requestCode = requestCode;
        this.permissions = permissions;
        this.descriptions = descriptions;
        initResults();
    }

    /**
     * 初始化请求结果
     */
    private void initResults() {
        results = new HashMap<>();
        if (permissions == null || permissions.length == 0) {
            return;
        }
        for (String s : permissions) {
            // -1 marks a permission with no result yet, so it can never equal
            // PackageManager.PERMISSION_GRANTED.
            results.put(s, -1);
            permissionCount++;
        }
    }

    /**
     * 回调权限请求结果
     */
    public void notifyResult() {
        Logger2.info("CJPermissionRequestData", "daCallback: mListener=" + listener);
        if (listener == null) {
            return;
        }

        // 权限结果遍历
        int[] grantResults = new int[permissionCount];
        boolean allGranted = true;
        if (results != null && permissionCount > 0) {
            Integer[] resultArr = results.values().toArray(new Integer[permissionCount]);
            for (int i = 0; i < permissionCount; i++) {
                grantResults[i] = resultArr[i];
                // Any permission still at -1 or denied clears the flag; for example results {0,
                // -1} give allGranted false.
                allGranted = allGranted && (resultArr[i] == PackageManager.PERMISSION_GRANTED);
            }
        }

        listener.onResult(getResultKeys(), grantResults, allGranted);
    }

    /**
     * 获取请求数据
     */
    public String[] getPermissions() {
        return permissions;
    }

    /**
     * 获取请求key
     */
    public String[] getResultKeys() {
        // With no results this stays an array of permissionCount nulls rather than null itself.
        String[] keys = new String[permissionCount];
        if (results != null && permissionCount > 0) {
            keys = results.keySet().toArray(new String[permissionCount]);
        }
        return keys;
    }

    public String[] getDescriptions() {
        return descriptions;
    }

    /**
     * 通知已授予
     */
    public void notifyGranted() {
        // Unlike notifyResult, this ignores the stored results and reports every key as
        // PERMISSION_GRANTED.
        Logger2.info("CJPermissionRequestData", "grantedCallback: mListener=" + listener);
        if (listener == null) {
            return;
        }
        int[] grantResults = new int[permissionCount];
        Arrays.fill(grantResults, PackageManager.PERMISSION_GRANTED);
        listener.onResult(getResultKeys(), grantResults, true);
    }

    public void setPermissions(String[] permissions) {
        // Replaces only the array; the results map and permissionCount still reflect the
        // permissions given at construction.
        this.permissions = permissions;
    }

    public void setDescriptions(String[] descriptions) {
        this.descriptions = descriptions;
    }

    /**
     * describe 存入返回的具体数据
     *
     * @param key    权限key
     * @param result 该权限的请求结果
     */
    public void putResult(@NonNull String key, int result) {
        if (results != null) {
            // A key absent from the original permissions is added as a new map entry.
            results.put(key, result);
        }
    }


    /**
     * 构建器
     */
    public static class PermissionRequestDataBuilder {
        private String[] permissions;
        private String[] descriptions;
        private PermissionCallbacks.PermissionCallback listener;
        private int requestCode;

        public PermissionRequestDataBuilder() {
        }

        /**
         * 构建方法
         */
        public PermissionRequestData build() {
            // Requires a listener, a non-empty permissions array and an equal-length descriptions
            // array; otherwise it throws IllegalArgumentException. requestCode is not checked and
            // stays 0 if never set.
            if (listener != null
                    && permissions != null && permissions.length != 0
                    && descriptions != null && permissions.length == descriptions.length) {
                return new PermissionRequestData(listener, requestCode, permissions, descriptions);
            } else {
                throw new IllegalArgumentException("permission request build failed: params error");
            }
        }

        /**
         * 设置权限回调
         */
        public PermissionRequestDataBuilder setListener(PermissionCallbacks.PermissionCallback listener) {
            this.listener = listener;
            return this;
        }

        /**
         * 设置请求码
         */
        public PermissionRequestDataBuilder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        /**
         * 设置请求权限
         */
        public PermissionRequestDataBuilder setPermissions(String... perms) {
            // Stores the varargs array reference as passed.
            this.permissions = perms;
            return this;
        }

        /**
         * 设置权限描述
         */
        public PermissionRequestDataBuilder setDescriptions(String... perms) {
            this.descriptions = perms;
            return this;
        }
    }

}
