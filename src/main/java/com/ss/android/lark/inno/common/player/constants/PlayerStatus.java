/*
 * Names the states a player can be in; the order of the constants sets no transition rules.
 */
package com.ss.android.lark.inno.common.player.constants;

/**
 * Where a player is in its life: from idle through preparing and playing to complete, an error,
 * or stopped.
 */
public enum PlayerStatus {
    IDLE,
    PREPARING,
    PREPARED,
    PLAYING,
    PAUSED,
    COMPLETE,
    ERROR,
    STOPPED
}
