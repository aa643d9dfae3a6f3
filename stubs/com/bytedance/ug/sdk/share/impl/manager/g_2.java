// Stand-in for the share SDK's share manager (com.bytedance.ug.sdk.share.impl.manager, shrunk
// name): the channel of the share in progress, the share info request to the share server, and
// the end of a share. No share server is reachable: a share info request fails (onFailed) on the
// main thread.
package com.bytedance.ug.sdk.share.impl.manager;

import android.os.Handler;
import android.os.Looper;
import com.bytedance.ug.sdk.share.api.entity.ShareContent;
import com.bytedance.ug.sdk.share.api.panel.ShareChannelType;
import org.json.JSONObject;
import share4.ShareCallback;

public class g_2 {
    private static final g_2 INSTANCE = new g_2();

    private volatile ShareChannelType currentChannel;

    /** The manager. */
    public static g_2 f() {
        return INSTANCE;
    }

    /** Sets the channel of the share in progress. */
    public void t(ShareChannelType channel) {
        currentChannel = channel;
    }

    public ShareChannelType getCurrentChannel() {
        return currentChannel;
    }

    /** Asks the share server for the share infos of a panel's resource. */
    public void h(String panelId, String resourceId, String shareToken, ShareContent content, JSONObject extras,
                  ShareCallback callback) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(callback::onFailed);
    }

    /** Ends the share in progress. */
    public void g() {
        currentChannel = null;
    }
}
