/*
 * All methods lock the handle, so calls from several threads run one at a time, with the listener
 * called inside the lock.
 */
package com.ss.android.lark.player.player;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps a player's request params in step with its source: each new source's params (the user's,
 * as the business transforms them) go to the listener. A cleared handle sends again for the next
 * source; a released one sends nothing more.
 */
public class PlayerHandle {
    private final String userId;
    private final ParamsTransformer transformer;
    private final ParamsListener listener;
    private String source;
    private boolean released;

    PlayerHandle(String userId, ParamsTransformer transformer, ParamsListener listener) {
        this.userId = userId;
        this.transformer = transformer;
        this.listener = listener;
    }

    public synchronized void setSource(String source) {
        // One guard covers three cases: after release, a null or empty source, and the source
        // already recorded. So calling setSource(a) twice sends once, but a clear() in between
        // makes the second call send too.
        if (released || TextUtils.isEmpty(source) || source.equals(this.source)) {
            return;
        }
        // The source is recorded before transforming, so even when the transformer returns null, a
        // repeat of this source sends nothing.
        this.source = source;
        Map<String, String> origin = new HashMap<>();
        if (!TextUtils.isEmpty(userId)) {
            origin.put("user-id", userId);
        }
        Map<String, String> params = transformer != null ? transformer.transform(origin) : origin;
        if (listener != null && params != null) {
            listener.onParams(params);
        }
    }

    /** Forgets the current source, so the next one sends its params again. */
    public synchronized void clear() {
        source = null;
    }

    public synchronized void release() {
        released = true;
        source = null;
    }
}
