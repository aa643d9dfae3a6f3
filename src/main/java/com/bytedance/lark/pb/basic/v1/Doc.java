/*
 * A holder for the Type enum that cannot be instantiated; the enum's constants carry no numbers,
 * only their ordinals.
 */
package com.bytedance.lark.pb.basic.v1;

/** A document as the server describes it; its kind is a {@link Type}. */
public final class Doc {

    private Doc() {
    }

    /** The kinds of document that the search names (the server names the others). */
    public enum Type {
        UNKNOWN,
        FOLDER,
        SHORTCUT
    }
}
