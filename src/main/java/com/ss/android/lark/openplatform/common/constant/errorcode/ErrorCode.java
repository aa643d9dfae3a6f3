/*
 * Groups error codes by area in nested enums; each constant carries a fixed numeric code and text.
 * META_INVALID's text ends in "type: ", ready for a type to follow.
 */
package com.ss.android.lark.openplatform.common.constant.errorcode;

/** The open platform's error codes, by area, each with its code and description. */
public final class ErrorCode {
    private ErrorCode() {
    }

    public enum META {
        META_INVALID(1001, "meta invalid, type: "),
        META_REQUEST_FAILED(1002, "meta request failed");

        private final int code;
        private final String desc;

        META(int code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        public int getCode() {
            return code;
        }

        public String getDesc() {
            return desc;
        }
    }
}
