/*
 * The builder puts a new EngineConfig in its inherited config field up front, so build can cast
 * that field back to EngineConfig.
 */
package app.playerconfig;

import player2.PlayerConfig;

/**
 * The engine config the minutes players build: the player kit's {@link PlayerConfig} under the
 * name they use.
 */
public class EngineConfig extends PlayerConfig {
    public static class Builder extends PlayerConfig.Builder {
        public Builder() {
            config = new EngineConfig();
        }

        @Override
        public EngineConfig build() {
            return (EngineConfig) config;
        }
    }
}
