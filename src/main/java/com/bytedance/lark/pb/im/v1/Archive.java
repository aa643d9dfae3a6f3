/*
 * Describes a downloadable archive. The constructor fills in defaults for the list, size and map,
 * so readers need no null checks on those fields.
 */
package com.bytedance.lark.pb.im.v1;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The archive a sticker set is downloaded in: its key, where to fetch it, size, checksum and type. */
public final class Archive implements Serializable {
    public final String key;
    public final List<String> urls;
    public final Long size;
    public final String checksum;
    public final String mime;
    public final Map<String, String> params;

    public Archive(String key, List<String> urls, Long size, String checksum, String mime, Map<String, String> params) {
        this.key = key;
        // A null list becomes the shared immutable empty list, so readers can loop over it safely
        // but cannot add to it.
        this.urls = urls != null ? urls : Collections.emptyList();
        // A missing size reads as 0, so 0 means either an empty archive or an unknown size.
        this.size = size != null ? size : 0L;
        this.checksum = checksum;
        this.mime = mime;
        // A null map becomes the immutable empty map. The key, checksum and mime, however, stay
        // null when they are not given.
        this.params = params != null ? params : Collections.emptyMap();
    }
}
