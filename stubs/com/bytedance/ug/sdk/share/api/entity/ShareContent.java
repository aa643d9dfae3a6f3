// Stand-in for the share SDK's share content (com.bytedance.ug.sdk.share.api.entity): what is
// shared (title, text, link, image, video), to which channel, with the share token, the token
// share info and dialog, the extra params, and where the share came from.
package com.bytedance.ug.sdk.share.api.entity;

import com.bytedance.ug.sdk.share.api.panel.ShareChannelType;

public class ShareContent implements Cloneable {
    private ShareChannelType shareChanelType;
    private String title;
    private String text;
    private String targetUrl;
    private String imageUrl;
    private String videoUrl;
    private String shareToken;
    private Object tokenShareInfo;
    private Object shareTokenDialog;
    private a_2 extraParams;
    private String from;
    private String panelId;
    private String resourceId;

    public ShareChannelType getShareChanelType() { return shareChanelType; }
    public void setShareChanelType(ShareChannelType type) { this.shareChanelType = type; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public String getTargetUrl() { return targetUrl; }
    public void setTargetUrl(String targetUrl) { this.targetUrl = targetUrl; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public String getVideoUrl() { return videoUrl; }
    public void setVideoUrl(String videoUrl) { this.videoUrl = videoUrl; }
    public String getShareToken() { return shareToken; }
    public void setShareToken(String shareToken) { this.shareToken = shareToken; }
    public Object getTokenShareInfo() { return tokenShareInfo; }
    public void setTokenShareInfo(Object tokenShareInfo) { this.tokenShareInfo = tokenShareInfo; }
    public Object getShareTokenDialog() { return shareTokenDialog; }
    public void setShareTokenDialog(Object dialog) { this.shareTokenDialog = dialog; }
    public a_2 getExtraParams() { return extraParams; }
    public void setExtraParams(a_2 extraParams) { this.extraParams = extraParams; }
    public String getFrom() { return from; }
    public void setFrom(String from) { this.from = from; }
    public String getPanelId() { return panelId; }
    public void setPanelId(String panelId) { this.panelId = panelId; }
    public String getResourceId() { return resourceId; }
    public void setResourceId(String resourceId) { this.resourceId = resourceId; }

    @Override
    public ShareContent clone() {
        try {
            return (ShareContent) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
