/*
 * Holds a meeting's id and its settings as pushed; both start null, and the settings object is
 * kept by reference, not copied.
 */
package com.ss.android.vc.entity;

/** What the server pushes about a meeting while it runs: its id and its current settings. */
public class VideoChatInMeetingInfo {
    private String id;
    private VideoChatSettings videoChatSettings;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public VideoChatSettings getVideoChatSettings() { return videoChatSettings; }
    public void setVideoChatSettings(VideoChatSettings videoChatSettings) { this.videoChatSettings = videoChatSettings; }
}
