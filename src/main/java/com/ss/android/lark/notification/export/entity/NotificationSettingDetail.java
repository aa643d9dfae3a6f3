/*
 * Immutable: the key and both flags are set once in the constructor and are only read through
 * getters afterwards.
 */
package com.ss.android.lark.notification.export.entity;

/** The notification settings stored under one key: whether its notices sound and vibrate. */
public class NotificationSettingDetail {
    private final String key;
    private final boolean soundOn;
    private final boolean vibrateOn;

    /**
     * The key is stored as given, null included.
     */
    public NotificationSettingDetail(String key, boolean soundOn, boolean vibrateOn) {
        this.key = key;
        this.soundOn = soundOn;
        this.vibrateOn = vibrateOn;
    }

    public String getKey() {
        return key;
    }

    public boolean isSoundOn() {
        return soundOn;
    }

    public boolean isVibrateOn() {
        return vibrateOn;
    }
}
