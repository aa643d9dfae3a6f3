/*
 * An immutable, Serializable attachment record; the size is a long, so values above the int range
 * fit.
 */
package com.bytedance.lark.pb.basic.v1;

import java.io.Serializable;

/** A file attached to a message, as the server sends it: its key, name and size in bytes. */
public final class File implements Serializable {
    public final String key;
    public final String name;
    public final long size;

    public File(String key, String name, long size) {
        this.key = key;
        this.name = name;
        this.size = size;
    }
}
