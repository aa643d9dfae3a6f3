/*
 * Stores a preview's fields as given, with no checks. It also defines SingleCardMode, whose
 * constants each carry the integer the server uses for them, read back with getValue.
 */
package com.bytedance.lark.pb.basic.v1;

import java.io.Serializable;

/** A URL's preview as the server sends it: its id, link, title, summary and the template it renders with. */
public final class UrlPreviewEntity implements Serializable {
    public final String preview_id;
    public final String url;
    public final String title;
    public final String summary;
    public final String template_id;

    public UrlPreviewEntity(String preview_id, String url, String title, String summary, String template_id) {
        this.preview_id = preview_id;
        this.url = url;
        this.title = title;
        this.summary = summary;
        this.template_id = template_id;
    }

    /** Whether a message that is a single link shows its card, or only the inline preview. */
    public enum SingleCardMode {
        /** The client decides. */
        AUTO(0),
        /**
         * Values 1 and 2 follow AUTO's 0. getValue returns this number, not the ordinal, although
         * here the two happen to agree.
         */
        INLINE_DISPLAY(1),
        INLINE_NOT_DISPLAY(2);

        private final int value;

        SingleCardMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
