/*
 * An immutable card record whose three strings are stored as given, nulls included; because it is
 * Serializable, its fields have to stay serializable types.
 */
package com.bytedance.lark.pb.basic.v1;

import java.io.Serializable;

/** A universal card as the server sends it: its id, the version of its content and the content (JSON). */
public final class ElnoVexEntity implements Serializable {
    public final String id;
    public final String version;
    public final String json_body;

    public ElnoVexEntity(String id, String version, String json_body) {
        this.id = id;
        this.version = version;
        this.json_body = json_body;
    }
}
