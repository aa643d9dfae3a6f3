/*
 * Declares what each business's push handler must answer for OfflinePushHandlers: matches for the
 * business check, shouldHandle for pushes of another user, and handleNotice for dispatching a
 * clicked push.
 */
package com.ss.lark.android.module.offlinepush;

import android.content.Context;

import org.json.JSONObject;

/** Opens the offline pushes (notifications) of one business. */
public interface OfflinePushHandler {

    /** Which business a push is for, read from its extra string ({"biz": ...}). */
    final class PushInfo {
        private final String biz;

        public PushInfo(String biz) {
            this.biz = biz;
        }

        public String getBiz() {
            return biz;
        }

        /** The push info of an extra string; no business when it is not JSON. */
        public static PushInfo from(String extraStr) {
            try {
                // A null extra is parsed as an empty string, which the JSON parser rejects, so it
                // ends in the catch. Valid JSON without a biz key gives biz "".
                return new PushInfo(new JSONObject(extraStr == null ? "" : extraStr).optString("biz"));
            } catch (org.json.JSONException e) {
                return new PushInfo(null);
            }
        }
    }

    String getName();

    /**
     * OfflinePushHandlers calls this with PushInfo.from of the push's extra string.
     */
    boolean matches(PushInfo pushInfo);

    /** Handles the clicked push content; true when it was taken. */
    boolean shouldHandle(Context context, String content);

    boolean handleNoticeFromNonCurrentUser(Context context, String content, String extraStr);

    boolean handleNotice(Context context, String content, String extraStr);
}
