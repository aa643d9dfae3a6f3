/*
 * Receives a new map holding at most user-id; returning null means the listener is not called.
 */
package com.ss.android.lark.player.player;

import java.util.Map;

/**
 * Turns a source's request params into those the player sends (a business adds its own).
 */
public interface ParamsTransformer {
    Map<String, String> transform(Map<String, String> originParams);
}
