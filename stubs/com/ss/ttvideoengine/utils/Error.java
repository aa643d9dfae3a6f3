// Stand-in for the video engine SDK (com.ss.ttvideoengine): an engine error: its domain, code, kind and description.
package com.ss.ttvideoengine.utils;

public class Error {
    public final String domain;
    public final int code;
    public final int type;
    public final String description;

    public Error(String domain, int code, int type, String description) {
        this.domain = domain;
        this.code = code;
        this.type = type;
        this.description = description;
    }

    @Override
    public String toString() {
        return domain + " " + code + " (" + type + "): " + description;
    }
}
