/*
 * Keeps one process-wide copy of the lean mode switches and refreshes it from the server.
 * fetchRenviVoConfig sends an async request and parses the reply bytes as UTF-8 JSON. On success,
 * updateConfig swaps the whole object in, and getBoolean reads whichever object is current at that
 * moment. The field is volatile and always replaced as a whole, so a reader on any thread sees
 * either the old object or the new one.
 */
package com.ss.android.lark.renvivo.impl;

import com.bytedance.lark.pb.basic.v1.Command;
import com.norriren.framework.callback.Entity.ErrorResult;
import com.norriren.framework.callback.IGetDataCallback;
import com.ss.android.lark.log.Log;
import com.ss.android.lark.sdk.SdkSender;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * The lean mode's config (switches such as "sso"), as the server last sent it; asked for with
 * {@link #fetchRenviVoConfig()}. A switch the server has not sent is off.
 */
public final class RenviVoConfigService {
    private static final String TAG = "RenviVoConfigService";
    private static final RenviVoConfigService INSTANCE = new RenviVoConfigService();

    /**
     * Starts as an empty object, so every switch reads as off until the first fetch answers.
     */
    private volatile JSONObject config = new JSONObject();

    private RenviVoConfigService() {
    }

    public static RenviVoConfigService getInstance() {
        return INSTANCE;
    }

    public boolean getBoolean(String key) {
        return config.optBoolean(key, false);
    }

    /** Keeps [config] (the JSON object of the switches) as the current config. */
    public void updateConfig(JSONObject config) {
        // A null answer becomes an empty object: every switch turns off, and getBoolean never
        // dereferences null.
        this.config = config == null ? new JSONObject() : config;
    }

    /** Asks the server for the config; the answer replaces the current one, an error keeps it. */
    public void fetchRenviVoConfig() {
        SdkSender.asynSendRequestNonWrap(Command.GET_RENVIVO_CONFIG, null, new IGetDataCallback<JSONObject>() {
            @Override
            public void onError(ErrorResult err) {
                Log.i(TAG, "fetch lean mode config failed: " + err);
            }

            @Override
            public void onSuccess(JSONObject data) {
                updateConfig(data);
            }
        }, bytes -> {
            // A reply that is not a JSON object reaches the sender as an IOException wrapping the
            // JSONException, not as the JSONException itself.
            try {
                return new JSONObject(new String(bytes, StandardCharsets.UTF_8));
            } catch (org.json.JSONException e) {
                throw new java.io.IOException(e);
            }
        });
    }
}
