package com.ss.android.vc.meeting.module.chat;

/** A language that chat messages can be translated into: its key and the name it is shown under. */
public class LanguageInfo {
    private final String key;
    private final String displayName;

    public LanguageInfo(String key, String displayName) {
        this.key = key;
        this.displayName = displayName;
    }

    public String getKey() { return key; }

    public String getDisplayName() { return displayName; }
}
