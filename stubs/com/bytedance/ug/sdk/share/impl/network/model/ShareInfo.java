// Stand-in for the share SDK's per-channel share info from the share server
// (com.bytedance.ug.sdk.share.impl.network.model): the channel and the title and link to share.
package com.bytedance.ug.sdk.share.impl.network.model;

import com.bytedance.ug.sdk.share.api.entity.ShareContent;

public class ShareInfo {
    private String channel;
    private String title;
    private String url;

    public ShareInfo(String channel, String title, String url) {
        this.channel = channel;
        this.title = title;
        this.url = url;
    }

    public String getChannel() { return channel; }
    public String getTitle() { return title; }
    public String getUrl() { return url; }

    /** [content] with the info's title and link where the info has them. */
    public static ShareContent applyToShareModel(ShareInfo info, ShareContent content) {
        if (info == null || content == null) return content;
        if (info.title != null && !info.title.isEmpty()) content.setTitle(info.title);
        if (info.url != null && !info.url.isEmpty()) content.setTargetUrl(info.url);
        return content;
    }
}
