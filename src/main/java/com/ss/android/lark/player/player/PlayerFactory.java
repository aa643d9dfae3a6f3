/*
 * The private constructor blocks instances, and PlayerHandle's constructor is package-private, so
 * outside code gets handles only here.
 */
package com.ss.android.lark.player.player;

/**
 * Makes the handles that keep a player's request params in step with its source, one per user.
 */
public final class PlayerFactory {
    private PlayerFactory() {
    }

    public static PlayerHandle create(String userId, ParamsTransformer transformer, ParamsListener listener) {
        return new PlayerHandle(userId, transformer, listener);
    }
}
