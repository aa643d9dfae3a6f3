/*
 * A mutable notice with public fields, which subclasses extend with their own data.
 */
package com.ss.android.lark.notification.export.entity;

/**
 * One notice to show in the system's notification bar: its key (which also gives its
 * notification id), title and content, and when it came.
 */
public class Notice {
    public String key;
    public String title;
    public String content;
    public long time;

    public Notice() {
    }

    /** A copy of another notice, for a subclass that adds its own data. */
    public Notice(Notice other) {
        // A null other leaves every field at its default: null strings and a time of 0.
        if (other != null) {
            this.key = other.key;
            this.title = other.title;
            this.content = other.content;
            this.time = other.time;
        }
    }
}
