/*
 * Keeps RenviVo settings in two separate places: an in-memory copy served by getCachedRenviVo, and
 * a per-user persisted copy in UserSP. The persisted copy is Gson JSON stored under the current
 * user id, alongside a boolean on/off flag and an SSO flag. updateRenviVo writes the JSON and the
 * flags together, and loadRenviVo parses the JSON back. loadRenviVo returns null when nothing is
 * stored or parsing fails, and reports parse failures to the log and an APM event. The memory
 * cache and the persisted copy are never written by the same method, so callers must update each
 * one themselves.
 */
package renvivo;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.apm.ApmAgent;
import com.google.gson.Gson;
import com.ss.android.lark.renvivo.dto.RenviVo;
import com.ss.android.lark.renvivo.impl.RenviVoConfigService;
import com.ss.android.lark.log.Log;
import com.ss.android.lark.util.share_preference.UserSP;

import org.json.JSONException;
import org.json.JSONObject;

import app.report7.ModuleLogger;
import ux5.RenviVoHelper;

/**
 * 精简模式存储类
 */

public final class RenviVoStorage {

    /**
     * Memory cache only; getCachedRenviVo never returns null.
     */
    private RenviVo renviVo = new RenviVo();
    private static String renviVoOnKey = "key_lean_mode_on";

    private static final class Holder {
        private static final RenviVoStorage instance = new RenviVoStorage();
    }

    private RenviVoStorage() {
    }

    public static RenviVoStorage getInstance() {
        return Holder.instance;
    }

    // ==========================
    // 缓存接口
    // ==========================
    /**
     * 清除本地保存的精简模式开关
     */
    public void clearRenviVo() {
        // Removes only the on/off flag; the per-user JSON and the memory cache are left as they
        // are.
        UserSP.getInstance().remove(renviVoOnKey);
    }

    /**
     * 获取缓存的精简模式信息
     */
    @NonNull
    public RenviVo getCachedRenviVo() {
        if (renviVo == null) {
            renviVo = new RenviVo();
        }

        return renviVo;
    }

    /**
     * 将精简模式信息，保存到内存缓存
     */
    public void cacheRenviVo(RenviVo mode) {
        if (mode != null) {
            // Keeps the result of mode.clone() rather than the caller's object; a null argument
            // resets the cache to a fresh default.
            this.renviVo = mode.clone();
        } else {
            this.renviVo = new RenviVo();
        }
    }

    // ==============================
    // 持久化到本地的存储
    // ==============================

    /**
     * 更新精简模式信息，同时将sso开关一起存到本地
     */
    public void updateRenviVo(RenviVo mode) {
        // The JSON is written first, then the flags, so both reflect the same mode.
        saveRenviVo(mode);

        if (mode == null) {
            // 关闭精简模式
            UserSP.getInstance().putBoolean(renviVoOnKey, false);
        } else {
            // 存下SSO开关
            UserSP.getInstance().putBoolean("app_config_sso", RenviVoConfigService.getInstance().getBoolean("sso"));
            // 保存是否为精简模式的状态
            UserSP.getInstance().putBoolean(renviVoOnKey, mode.isDeviceInRenviVo());
        }
    }

    /**
     * 获取本地持久化的精简模式。
     */
    @Nullable
    public RenviVo loadRenviVo() {

        String userId = RenviVoHelper.getDependency().getUserId();
        // The key is the user id itself, so each user on the device has a separate entry.
        String renviVoStr = UserSP.getInstance().getString(userId);


        // A null or empty stored string means nothing was saved; callers must handle the null
        // result.
        if (TextUtils.isEmpty(renviVoStr)) {
            return null;
        }

        try {
            return new Gson().fromJson(renviVoStr, RenviVo.class);
        } catch (Exception e) {
            ModuleLogger.d("modules/biz/im/lean-mode/", "RenviVoStorageManager", "81");
            Log.i("RenviVoStorageManager", "getRenviVoByLocal fromJson exception; renviVoStr == " + renviVoStr);

            // The raw string is wrapped as {"renviVoStr": ...} for the APM event; if building it
            // fails, the event is skipped and null is still returned.
            JSONObject json = new JSONObject();
            try {
                json.put("renviVoStr", renviVoStr);
            } catch (JSONException ex) {
                return null;
            }

            ApmAgent.monitorStatusAndEvent("scs_lean_mode_from_json_exception", 1, json, null, null);
            return null;
        }
    }

    private void saveRenviVo(RenviVo mode) {
        String userId = RenviVoHelper.getDependency().getUserId();

        if (mode == null) {
            UserSP.getInstance().putString(userId, "");
        }

        Gson gson = new Gson();

        try {
            String renviVoStr = gson.toJson(mode);
            UserSP.getInstance().putString(userId, renviVoStr);
        } catch (Exception e) {
            ModuleLogger.d("modules/biz/im/lean-mode/", "RenviVoStorageManager", "112");
            Log.i("RenviVoStorageManager", "saveRenviVo exception");
        }
    }
}
