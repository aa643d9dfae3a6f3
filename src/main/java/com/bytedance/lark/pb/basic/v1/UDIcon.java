/*
 * An immutable holder: the key is stored as given, with no check, and may be null.
 */
package com.bytedance.lark.pb.basic.v1;

import java.io.Serializable;

/** An icon of the design system that a server message names by its key. */
public final class UDIcon implements Serializable {
    public final String key;

    public UDIcon(String key) {
        this.key = key;
    }
}
