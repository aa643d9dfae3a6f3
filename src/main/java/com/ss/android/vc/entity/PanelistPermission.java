/*
 * Holds five independent yes-or-no permissions for webinar panelists as a mutable bean.
 */
package com.ss.android.vc.entity;

/** What a webinar's panelists may do. */
public class PanelistPermission {
    /**
     * Primitive booleans start false, so a new instance allows nothing until a setter is called
     * with true. No getter can return null.
     */
    private boolean allowSendReaction;
    private boolean allowSendMessage;
    private boolean allowVirtualBackground;
    private boolean allowVirtualAvatar;
    /**
     * Each flag is read and written on its own; no setter touches another flag.
     */
    private boolean allowRequestRecord;

    public boolean getAllowSendReaction() { return allowSendReaction; }
    public void setAllowSendReaction(boolean allow) { this.allowSendReaction = allow; }
    public boolean getAllowSendMessage() { return allowSendMessage; }
    public void setAllowSendMessage(boolean allow) { this.allowSendMessage = allow; }
    public boolean getAllowVirtualBackground() { return allowVirtualBackground; }
    public void setAllowVirtualBackground(boolean allow) { this.allowVirtualBackground = allow; }
    public boolean getAllowVirtualAvatar() { return allowVirtualAvatar; }
    public void setAllowVirtualAvatar(boolean allow) { this.allowVirtualAvatar = allow; }
    public boolean getAllowRequestRecord() { return allowRequestRecord; }
    public void setAllowRequestRecord(boolean allow) { this.allowRequestRecord = allow; }
}
