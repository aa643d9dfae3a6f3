/*
 * Holds a single listener, made with the reporter, that forwards each entity's key and params to
 * Statistics.sendEvent. getListener always returns that same instance.
 */
package com.ss.android.lark.rust.track.impl;

import android.text.TextUtils;

import com.ss.android.lark.statistics.Statistics;

import trackapi.RustTrackListener;

/** Sends the Rust SDK's tracking events on to the program's statistics; an event without key is dropped. */
public class RustTrackReporter {
    private final RustTrackListener listener = entity -> {
        // TextUtils.isEmpty treats null and "" alike, so both are dropped.
        if (!TextUtils.isEmpty(entity.getKey())) {
            Statistics.sendEvent(entity.getKey(), entity.getParams());
        }
    };

    public RustTrackListener getListener() {
        return listener;
    }
}
