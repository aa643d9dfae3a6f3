/*
 * Holds a cover image set and a duration, both set once by the constructor and only read after,
 * since the class has no setters.
 */
package com.ss.android.lark.chat.entity.message.content;

import com.ss.android.lark.image.entity.BaseImageSet;

/** A video message's content: the cover picture's sizes and the video's length (ms). */
public class MediaContent {

    private BaseImageSet imageSet;
    private long duration;

    public MediaContent(BaseImageSet imageSet, long duration) {
        this.imageSet = imageSet;
        this.duration = duration;
    }

    public BaseImageSet getImageSet() {
        return imageSet;
    }

    public long getDuration() {
        return duration;
    }
}
