/*
 * Stores the language as given, with no check, so it may be null.
 */
package com.bytedance.lark.pb.basic.v1;

/** The translation of a message: the language it was translated into. */
public final class TranslateInfo {
    public final String language;

    public TranslateInfo(String language) {
        this.language = language;
    }
}
