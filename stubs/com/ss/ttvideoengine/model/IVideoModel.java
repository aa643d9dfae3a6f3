// Stand-in for the video engine SDK (com.ss.ttvideoengine): a video's model (its streams), as its server describes it.
package com.ss.ttvideoengine.model;

public interface IVideoModel {
    String getVideoId();
}
