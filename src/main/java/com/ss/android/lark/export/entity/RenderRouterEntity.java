package com.ss.android.lark.export.entity;

/**
 * How a URL's card is rendered: the id of its root component and its width mode (the server's
 * name of the mode, which the client turns into a width).
 */
public class RenderRouterEntity {
    private final String rootId;
    private final String widthMode;

    public RenderRouterEntity(String rootId, String widthMode) {
        this.rootId = rootId;
        this.widthMode = widthMode;
    }

    public String getRootId() { return rootId; }
    public String getWidthMode() { return widthMode; }
}
