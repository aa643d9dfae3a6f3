/*
 * Stores a template's id and layout text as given; the layout is kept as a raw string and is not
 * parsed here.
 */
package com.bytedance.lark.pb.basic.v1;

import java.io.Serializable;

/** A URL preview card's template as the server sends it: its id and its layout (JSON). */
public final class UrlPreviewTemplate implements Serializable {
    public final String template_id;
    public final String layout;

    public UrlPreviewTemplate(String template_id, String layout) {
        this.template_id = template_id;
        this.layout = layout;
    }
}
