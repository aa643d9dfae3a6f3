// Stand-in for the video engine SDK (com.ss.ttvideoengine): a video's model: its id and the JSON its server gave
// (directly, or through the video reference it was given); its format is the JSON's "format" value.
package com.ss.ttvideoengine.model;

import org.json.JSONObject;

public class VideoModel implements IVideoModel {
    private String videoId;
    private JSONObject json;

    public void extractFields(JSONObject json) {
        this.json = json;
        this.videoId = json == null ? null : json.optString("video_id", null);
    }

    public void setVideoRef(VideoRef ref) {
        extractFields(ref == null ? null : ref.getJson());
    }

    public JSONObject getJson() {
        return json;
    }

    @Override
    public String getVideoId() {
        return videoId;
    }

    @Override
    public boolean hasFormat(Format format) {
        return json != null && format.name().equalsIgnoreCase(json.optString("format"));
    }
}
