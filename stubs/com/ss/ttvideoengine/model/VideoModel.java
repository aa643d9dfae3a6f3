// Stand-in for the video engine SDK (com.ss.ttvideoengine): a video's model: its id and the JSON its server gave.
package com.ss.ttvideoengine.model;

import org.json.JSONObject;

public class VideoModel implements IVideoModel {
    private String videoId;
    private JSONObject json;

    public void extractFields(JSONObject json) {
        this.json = json;
        this.videoId = json == null ? null : json.optString("video_id", null);
    }

    public JSONObject getJson() {
        return json;
    }

    @Override
    public String getVideoId() {
        return videoId;
    }
}
