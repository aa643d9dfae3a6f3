// Stand-in for the video engine SDK (com.ss.ttvideoengine): a video's reference as its server describes it
// (its JSON), which a VideoModel is built on.
package com.ss.ttvideoengine.model;

import org.json.JSONObject;

public class VideoRef {
    public static final int TYPE_VIDEO = 1;

    private JSONObject json;

    public void extractFields(JSONObject json) {
        // Only keeps the JSON as given, while the SDK's VideoRef parses it into its own fields.
        this.json = json;
    }

    public JSONObject getJson() {
        return json;
    }
}
