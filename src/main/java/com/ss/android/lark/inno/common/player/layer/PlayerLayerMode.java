/*
 * Two modes for showing the layers; nothing in this enum switches between them.
 */
package com.ss.android.lark.inno.common.player.layer;

/**
 * How a player's layers are shown: inline in the page, or over the full screen.
 */
public enum PlayerLayerMode {
    NORMAL,
    FULL
}
