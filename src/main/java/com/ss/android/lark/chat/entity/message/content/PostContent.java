/*
 * Holds a post's data in mutable fields. The three collections start as shared empty ones, and
 * their setters turn null into empty, so getAttachments, getUrlPreviewList and
 * getPreviewHangPoints never return null. A non-null list or map is kept by reference, not copied.
 * The default empties are immutable, so callers must set their own collection before adding to it.
 */
package com.ss.android.lark.chat.entity.message.content;

import android.content.Context;

import com.bytedance.lark.pb.basic.v1.File;
import com.ss.android.lark.chat.entity.message.MessageUrlPreview;
import com.ss.android.lark.export.entity.PreviewHangPoint;
import com.ss.android.lark.widget.richtext.RichText;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A post message's content: a title over rich text, its attachments, the link previews and where
 * they hang in the text, and whether it is the group's announcement.
 */
public class PostContent {
    private String title;
    private RichText richText;
    /**
     * False until set; nothing here ties it to the title or the rich text.
     */
    private boolean groupAnnouncement;
    private boolean notified;
    private List<File> attachments = Collections.emptyList();
    private List<MessageUrlPreview> urlPreviewList = Collections.emptyList();
    private Map<String, PreviewHangPoint> previewHangPoints = Collections.emptyMap();

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }

    /** The title as one line: line breaks become spaces and the ends are trimmed; null when there is none. */
    public String getTitleWithFilter(Context context) {
        if (title == null) return null;
        // Each run of carriage returns and line feeds becomes one space, then trim strips leading
        // and trailing whitespace. For example, Weekly, CR, LF, LF, report and a trailing space
        // becomes "Weekly report".
        return title.replaceAll("[\\r\\n]+", " ").trim();
    }

    public RichText getRichText() { return richText; }
    public void setRichText(RichText richText) { this.richText = richText; }
    public boolean isGroupAnnouncement() { return groupAnnouncement; }
    public void setGroupAnnouncement(boolean groupAnnouncement) { this.groupAnnouncement = groupAnnouncement; }
    public boolean isNotified() { return notified; }
    public void setNotified(boolean notified) { this.notified = notified; }
    public List<File> getAttachments() { return attachments; }
    public void setAttachments(List<File> attachments) {
        // A null argument becomes the empty list, which keeps the never-null rule that the getters
        // rely on.
        this.attachments = attachments == null ? Collections.<File>emptyList() : attachments;
    }
    public List<MessageUrlPreview> getUrlPreviewList() { return urlPreviewList; }
    public void setUrlPreviewList(List<MessageUrlPreview> urlPreviewList) {
        this.urlPreviewList = urlPreviewList == null ? Collections.<MessageUrlPreview>emptyList() : urlPreviewList;
    }
    /** The previews by the id of the link they hang on. */
    public Map<String, PreviewHangPoint> getPreviewHangPoints() { return previewHangPoints; }
    public void setPreviewHangPoints(Map<String, PreviewHangPoint> previewHangPoints) {
        this.previewHangPoints = previewHangPoints == null ? Collections.<String, PreviewHangPoint>emptyMap() : previewHangPoints;
    }
}
