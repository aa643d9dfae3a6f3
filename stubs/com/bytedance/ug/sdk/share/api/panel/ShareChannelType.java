// Stand-in for the share SDK's channel kinds (com.bytedance.ug.sdk.share.api.panel), each with the
// channel name the share server uses.
package com.bytedance.ug.sdk.share.api.panel;

public enum ShareChannelType {
    WX("wechat"),
    WX_TIMELINE("moments"),
    QQ("qq"),
    QZONE("qzone"),
    SYSTEM("system"),
    COPY_LINK("copy_link"),
    IMAGE_SHARE("image_share");

    private final String channel;

    ShareChannelType(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }

    /** The kind of the channel named [channel], or null for an unknown name. */
    public static ShareChannelType getShareItemType(String channel) {
        for (ShareChannelType type : values()) {
            if (type.channel.equals(channel)) {
                return type;
            }
        }
        return null;
    }
}
