/*
 * A value type: two hang points are equal when both the preview id and the url match. hashCode
 * hashes the same pair, so equal points land in the same hash bucket.
 */
package com.bytedance.lark.pb.basic.v1;

import java.io.Serializable;
import java.util.Objects;

/** Where a URL preview hangs in a text, as the server sends it: the preview's id and its link. */
public final class PreviewHangPoint implements Serializable {
    public final String preview_id;
    public final String url;

    public PreviewHangPoint(String preview_id, String url) {
        this.preview_id = preview_id;
        this.url = url;
    }

    @Override
    public boolean equals(Object o) {
        // Objects.equals treats two nulls as equal, so points with missing ids still compare as
        // equal.
        return o instanceof PreviewHangPoint && Objects.equals(((PreviewHangPoint) o).preview_id, preview_id)
                && Objects.equals(((PreviewHangPoint) o).url, url);
    }

    @Override
    public int hashCode() {
        return Objects.hash(preview_id, url);
    }
}
