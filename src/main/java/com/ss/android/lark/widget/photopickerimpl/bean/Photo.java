/*
 * A plain bean of the picker's media list, filled through its setters after the no-argument
 * constructor. Unlike the entity Photo of the same simple name, it is not parcelable, and it
 * offers two ways to compare items.
 */
package com.ss.android.lark.widget.photopickerimpl.bean;

/**
 * A photo or video of the picker's list: its id in the media store, its file path, its kind and
 * its size and duration.
 */
public class Photo {
    private int photoId;
    private String path;
    private boolean video;
    private int width;
    private int height;
    private int duration;

    public Photo() {
    }

    public int getPhotoId() {
        return photoId;
    }

    public void setPhotoId(int photoId) {
        this.photoId = photoId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /** The same object, not only the same photo. */
    public boolean isSameInstance(Photo other) {
        // Two separate objects loaded for the same media-store row answer false here but true from
        // isSameId.
        return this == other;
    }

    /** The same photo of the media store. */
    public boolean isSameId(Photo other) {
        // A null other gives false. For example, photoId 42 against another Photo with photoId 42
        // gives true whatever their paths are.
        return other != null && photoId == other.photoId;
    }
}
