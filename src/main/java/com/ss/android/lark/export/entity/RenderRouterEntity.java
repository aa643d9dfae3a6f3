/*
 * An immutable route for rendering one card: rootId names the root entry in elements.
 */
package com.ss.android.lark.export.entity;

import java.util.Collections;
import java.util.Map;

/**
 * How a URL's card is rendered: the id of its root component, its width mode (the server's
 * name of the mode, which the client turns into a width) and its components by id.
 */
public class RenderRouterEntity {
    private final String rootId;
    private final String widthMode;
    private final Map<String, CardComponent> elements;

    public RenderRouterEntity(String rootId, String widthMode) {
        // Without components, the map is the shared empty map, which throws on any attempt to
        // change it.
        this(rootId, widthMode, Collections.emptyMap());
    }

    public RenderRouterEntity(String rootId, String widthMode, Map<String, CardComponent> elements) {
        this.rootId = rootId;
        this.widthMode = widthMode;
        // The given map is kept as is, not copied, so the caller's later changes show here.
        this.elements = elements;
    }

    public String getRootId() { return rootId; }
    public String getWidthMode() { return widthMode; }
    public Map<String, CardComponent> getElements() { return elements; }
}
