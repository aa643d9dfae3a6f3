/*
 * An eager singleton that answers one fixed capacity for every package.
 */
package com.ss.android.lark.openplatform.packagemanager.configuration.settings.handler;

/**
 * The package expiry settings: how many installed versions of a package are kept. No settings
 * server sends them, so every package keeps the default.
 */
public final class ExpirationTimeSettingHandler {
    public static final int DEFAULT_MAX_CAPACITY = 3;

    private static final ExpirationTimeSettingHandler INSTANCE = new ExpirationTimeSettingHandler();

    private ExpirationTimeSettingHandler() {
    }

    public static ExpirationTimeSettingHandler getInstance() {
        return INSTANCE;
    }

    /**
     * The identifier is ignored: every package, known or not, gets DEFAULT_MAX_CAPACITY, which is
     * 3.
     */
    public int getMaxCapacity(String identifier) {
        return DEFAULT_MAX_CAPACITY;
    }
}
