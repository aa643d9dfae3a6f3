/*
 * A plain bean with a getter and setter per field; every field starts at zero, false or null,
 * except the rate.
 */
package com.bytedance.ee.bear.drive.biz.preview.vc.video;

/** A drive video's follow state: its play status and time, full screen, rate and the record it plays. */
public class DriveVideoState {
    /**
     * Status is a bare int code, and nothing here limits its range.
     */
    private int status;
    private float currentTime;
    private boolean fullscreen;
    /**
     * Starts at 1, so a state never given a rate plays at normal speed.
     */
    private float playbackRate = 1;
    private String recordId;

    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public float getCurrentTime() { return currentTime; }
    public void setCurrentTime(float currentTime) { this.currentTime = currentTime; }
    public boolean isFullscreen() { return fullscreen; }
    public void setFullscreen(boolean fullscreen) { this.fullscreen = fullscreen; }
    public float getPlaybackRate() { return playbackRate; }
    public void setPlaybackRate(float playbackRate) { this.playbackRate = playbackRate; }
    public String getRecordId() { return recordId; }
    public void setRecordId(String recordId) { this.recordId = recordId; }
}
