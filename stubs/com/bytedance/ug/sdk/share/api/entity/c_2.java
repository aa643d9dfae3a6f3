// Stand-in for the share SDK's share result (com.bytedance.ug.sdk.share.api.entity, shrunk name):
// the result code (10000 success, 10001 cancelled, 10002 error, 10003 warning and the 100xx
// failures), the channel, the detail code (b) and the message (c).
package com.bytedance.ug.sdk.share.api.entity;

import android.util.Log;

import com.bytedance.ug.sdk.share.api.panel.ShareChannelType;
import com.bytedance.ug.sdk.share.impl.manager.g_2;

public class c_2 {
    public final int a;
    public int b;
    public String c;
    public final ShareChannelType d;

    public c_2(int code, ShareChannelType channel) {
        this.a = code;
        this.d = channel;
    }

    /** Reports that the share of [content] failed with [code] and ends the share in progress. */
    public static c_2 a(int code, ShareContent content) {
        c_2 result = new c_2(code, content == null ? null : content.getShareChanelType());
        Log.w("ShareResult", "share failed: " + code + " channel " + result.d);
        g_2.f().g();
        return result;
    }
}
