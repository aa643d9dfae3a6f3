/*
 * Keeps an image's key, urls and size, and writes them as protobuf bytes itself. encode streams
 * each set field through Wire's ProtoWriter into an Okio buffer and then returns the buffer's
 * bytes.
 */
package com.bytedance.lark.pb.basic.v1;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import okio.Buffer;

/** An image as the server sends it in rich content (v2): its key, the urls it loads from and its size. */
public final class ImageSetV2 implements Serializable {
    public final String key;
    public final List<String> urls;
    public final Integer width;
    public final Integer height;

    public ImageSetV2(String key, List<String> urls, Integer width, Integer height) {
        this.key = key;
        // A null list becomes an empty one, so encode can loop over urls without a null check.
        this.urls = urls == null ? Collections.<String>emptyList() : urls;
        this.width = width;
        this.height = height;
    }

    /** The message in protobuf's wire format: key (1), urls (2), width (3), height (4). */
    public byte[] encode() {
        Buffer buffer = new Buffer();
        ProtoWriter writer = new ProtoWriter(buffer);
        try {
            // Null scalar fields are left out of the output entirely, here and for width and
            // height.
            if (key != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, key);
            // urls is a repeated field: each url is written as its own tag-2 entry, in list order,
            // and an empty list writes nothing.
            for (String url : urls) ProtoAdapter.STRING.encodeWithTag(writer, 2, url);
            if (width != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, width);
            if (height != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, height);
        } catch (IOException e) {
            // encode declares no checked exception, so any IOException from the writer is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
        return buffer.readByteArray();
    }
}
