/*
 * Plain mutable holder: every field starts null or false and is set only through its setter, with
 * no checks. A preview built field by field can therefore be read half filled. PostContent keeps a
 * list of these.
 */
package com.ss.android.lark.chat.entity.message;

import com.ss.android.lark.image.entity.BaseImageSet;

/** The preview of a link in a message: its link, title, description and icon, and whether it was deleted. */
public class MessageUrlPreview {
    private String url;
    private String title;
    private String description;
    private BaseImageSet icon;
    /**
     * False until setDeleted(true) is called, so a new preview counts as kept.
     */
    private boolean deleted;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public BaseImageSet getIcon() { return icon; }
    public void setIcon(BaseImageSet icon) { this.icon = icon; }
    /** The sender removed the preview from the message. */
    public boolean isDeleted() { return deleted; }
    public void setDeleted(boolean deleted) { this.deleted = deleted; }
}
