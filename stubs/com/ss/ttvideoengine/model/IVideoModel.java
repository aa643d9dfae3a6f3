// Stand-in for the video engine SDK (com.ss.ttvideoengine): a video's model (its streams), as its server describes it.
package com.ss.ttvideoengine.model;

public interface IVideoModel {
    /** The stream formats a model may carry. */
    enum Format { MP4, DASH, HLS }

    String getVideoId();

    /** Whether the model carries streams of [format]. */
    default boolean hasFormat(Format format) {
        return false;
    }
}
