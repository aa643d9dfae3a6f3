/*
 * An immutable record, fixed in the constructor, of whether a web view's render process ended by
 * crashing or by being killed.
 */
package com.bytedance.ee.larkwebview.util;

/** What is known of a web view's render process that went away: whether it crashed (else it was killed). */
public class RenderProcessGoneInfo {
    private final boolean didCrash;

    public RenderProcessGoneInfo(boolean didCrash) {
        this.didCrash = didCrash;
    }

    public boolean didCrash() {
        return didCrash;
    }
}
