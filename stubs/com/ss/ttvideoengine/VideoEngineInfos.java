// Stand-in for the video engine SDK (com.ss.ttvideoengine): a note the engine sends about itself (its key and value).
package com.ss.ttvideoengine;

public class VideoEngineInfos {
    private final String key;
    private final Object value;

    public VideoEngineInfos(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }
}
