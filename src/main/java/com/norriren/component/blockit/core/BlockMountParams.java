/*
 * Container bundle extended with block mount options; BlockitApi.mountBlock uses its trace for the
 * block core and its extras as the container's start params.
 */
package com.norriren.component.blockit.core;

import android.content.Context;
import android.os.Bundle;

import com.ss.android.lark.evbevex.trace.OPTrace;
import com.ss.android.lark.openplatform.base.container.api.entity.OPContainerBundle;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** What a block is mounted with: the container bundle, its scenes, JS callback and loading threshold. */
public class BlockMountParams extends OPContainerBundle {
    /** Receives the block's JS callbacks. */
    public interface JsCallback {
        void onJsCallback(int callbackId, String result);
    }

    /**
     * Made once per instance from a random UUID, so every mount with the same params shares this
     * trace.
     */
    private final OPTrace trace = new OPTrace(UUID.randomUUID().toString());
    private final Map<String, String> scenes = new HashMap<>();
    private JsCallback jsCallback;
    private boolean enabled;
    /**
     * Stays 0 until set, just as enabled starts false.
     */
    private long loadingTimeThreshold;
    private Map<String, Object> typedDataCollection;

    public BlockMountParams(Bundle extras, Context context) {
        // extras and context go to OPContainerBundle unchanged.
        super(extras, context);
    }

    public OPTrace getTrace() {
        return trace;
    }

    public void setJsCallback(JsCallback jsCallback) {
        this.jsCallback = jsCallback;
    }

    public JsCallback getJsCallback() {
        return jsCallback;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void putScene(String scene, String id) {
        // A later id for the same scene replaces the earlier one.
        scenes.put(scene, id);
    }

    public void setLoadingTimeThreshold(long loadingTimeThreshold) {
        this.loadingTimeThreshold = loadingTimeThreshold;
    }

    public void setTypedDataCollection(Map<String, Object> typedDataCollection) {
        // Keeps the caller's map itself, not a copy.
        this.typedDataCollection = typedDataCollection;
    }
}
