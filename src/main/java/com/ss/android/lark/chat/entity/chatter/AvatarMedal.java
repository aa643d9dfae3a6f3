/*
 * Immutable pair, set once by the constructor and only read after: the medal's key and its show
 * switch. A Chatter holds one.
 */
package com.ss.android.lark.chat.entity.chatter;

/** The medal shown on a chatter's avatar, and whether it shows. */
public class AvatarMedal {
    private final String key;
    private final boolean showSwitch;

    public AvatarMedal(String key, boolean showSwitch) {
        this.key = key;
        this.showSwitch = showSwitch;
    }

    public String getKey() {
        return key;
    }

    public boolean getShowSwitch() {
        return showSwitch;
    }
}
