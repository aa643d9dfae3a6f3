/*
 * Stores the element ids and text as given, except that a null id list becomes an empty list.
 * Callers can therefore iterate element_ids without a null check, but inner_text may still be
 * null.
 */
package com.bytedance.lark.pb.basic.v1;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/** A rich text as the server sends it: the ids of its top elements and its plain text. */
public final class RichText implements Serializable {
    public final List<String> element_ids;
    public final String inner_text;

    public RichText(List<String> element_ids, String inner_text) {
        this.element_ids = element_ids == null ? Collections.<String>emptyList() : element_ids;
        this.inner_text = inner_text;
    }
}
