/*
 * Every field is public and final, and the constructor sets each one once. It takes the values as
 * given, with no checks, so the URLs and the name may be null.
 */
package com.ss.android.vc.entity.background;

/** A meeting's virtual background: its landscape and portrait URLs, name, whether it is a video, and its source. */
public class VirtualBackground {
    public final String url;
    public final String portraitUrl;
    public final String name;
    public final boolean isVideo;
    public final MaterialSource source;

    public VirtualBackground(String url, String portraitUrl, String name, boolean isVideo, MaterialSource source) {
        this.url = url;
        this.portraitUrl = portraitUrl;
        this.name = name;
        this.isVideo = isVideo;
        this.source = source;
    }
}
