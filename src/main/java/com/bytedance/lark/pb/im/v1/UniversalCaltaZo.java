/*
 * Holds one chat pin: an id, a Type, and a nested UrlPinData that carries the link, its title and
 * an Icon. The outer constructor defaults the id to 0 and the type to UNKNOWN, so neither is ever
 * null. The url_pin_data is kept as given and may be null.
 */
package com.bytedance.lark.pb.im.v1;

import com.bytedance.lark.pb.basic.v1.PreviewHangPoint;

import java.io.Serializable;

/** A chat's pin as the server sends it: its id, its type, and for a URL pin the link's data. */
public final class UniversalCaltaZo implements Serializable {
    public final Long id;
    public final Type type;
    public final UrlPinData url_pin_data;

    public UniversalCaltaZo(Long id, Type type, UrlPinData url_pin_data) {
        // A null id becomes 0, which looks the same as an explicit 0.
        this.id = id != null ? id : 0L;
        // A null type becomes UNKNOWN, so a switch on type needs no null case.
        this.type = type != null ? type : Type.UNKNOWN;
        this.url_pin_data = url_pin_data;
    }

    public enum Type {
        /**
         * Each constant's number is read through getValue.
         */
        UNKNOWN(0),
        MESSAGE_PIN(1),
        URL_PIN(2),
        ANNOUNCEMENT_PIN(3);

        private final int value;

        Type(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** A pinned link: its address, title and icon (each flagged when the user changed it), and its preview's hang point. */
    public static final class UrlPinData implements Serializable {
        public final String url;
        public final String title;
        public final Icon icon;
        public final Boolean icon_updated;
        public final Boolean title_updated;
        public final PreviewHangPoint url_preview_hang_point;

        /**
         * Stores every argument as given. The two Boolean flags may be null, and readers must tell
         * null apart from false.
         */
        public UrlPinData(String url, String title, Icon icon, Boolean icon_updated, Boolean title_updated,
                          PreviewHangPoint url_preview_hang_point) {
            this.url = url;
            this.title = title;
            this.icon = icon;
            this.icon_updated = icon_updated;
            this.title_updated = title_updated;
            this.url_preview_hang_point = url_preview_hang_point;
        }
    }

    /** A pin's icon: an image key, or an emoji. */
    public static final class Icon implements Serializable {
        public final String image_key;
        public final String emoji;

        /**
         * Both values are stored as given, so both, one or neither may be set.
         */
        public Icon(String image_key, String emoji) {
            this.image_key = image_key;
            this.emoji = emoji;
        }
    }
}
