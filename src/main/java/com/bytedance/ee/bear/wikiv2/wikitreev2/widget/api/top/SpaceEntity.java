/*
 * Plain Gson holder. Any string field may be null, which TopResultExt.entityToDocument turns into
 * "".
 */
package com.bytedance.ee.bear.wikiv2.wikitreev2.widget.api.top;

/**
 * A Space (drive) document that a wiki tree node stands for, as the sidebar lists send it; the
 * tree cache keeps it as JSON beside the node.
 */
public class SpaceEntity {
    public String obj_token;
    public int obj_type;
    public String title;
    public String url;

    public SpaceEntity() {
    }
}
