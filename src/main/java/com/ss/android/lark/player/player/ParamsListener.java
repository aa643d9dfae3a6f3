/*
 * PlayerHandle.setSource calls this once per new source, never with null.
 */
package com.ss.android.lark.player.player;

import java.util.Map;

/**
 * Told the request params the player is to send for its current source.
 */
public interface ParamsListener {
    void onParams(Map<String, String> params);
}
