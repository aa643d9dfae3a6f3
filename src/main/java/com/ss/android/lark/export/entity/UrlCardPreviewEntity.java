/*
 * The five identifying fields are final and set in the constructor. The inline part, body, render
 * route and timing are mutable and filled in later through setters. Equality and hashing use only
 * the five final fields, so two cards with the same link data are equal whatever their later
 * parts.
 */
package com.ss.android.lark.export.entity;

import com.ss.android.lark.export.entity.preview.UrlPreviewBody;

import java.util.Objects;

/**
 * A URL's preview card: the preview's id, its link, title and summary, and the template it renders
 * with; its inline part, its body (templates and states) and how it is rendered, once the server
 * sent them.
 */
public class UrlCardPreviewEntity {
    private final String previewId;
    private final String url;
    private final String title;
    private final String summary;
    private final String templateId;
    /**
     * Zero until setComponentTreeTime is called.
     */
    private long componentTreeTime;
    /**
     * These three stay null until their setters run, so readers must handle null.
     */
    private InlinePreviewEntity inlineEntity;
    private UrlPreviewBody previewBody;
    private RenderRouterEntity renderRouterEntity;

    public UrlCardPreviewEntity(String previewId, String url, String title, String summary, String templateId) {
        this.previewId = previewId;
        this.url = url;
        this.title = title;
        this.summary = summary;
        this.templateId = templateId;
    }

    public String getPreviewId() { return previewId; }
    public String getUrl() { return url; }
    public String getTitle() { return title; }
    public String getSummary() { return summary; }
    public String getTemplateId() { return templateId; }

    public InlinePreviewEntity getInlineEntity() { return inlineEntity; }
    public void setInlineEntity(InlinePreviewEntity inlineEntity) { this.inlineEntity = inlineEntity; }
    public UrlPreviewBody getPreviewBody() { return previewBody; }
    public void setPreviewBody(UrlPreviewBody previewBody) { this.previewBody = previewBody; }
    public RenderRouterEntity getRenderRouterEntity() { return renderRouterEntity; }
    public void setRenderRouterEntity(RenderRouterEntity renderRouterEntity) { this.renderRouterEntity = renderRouterEntity; }

    /** How long building the card's component tree took, in milliseconds. */
    public long getComponentTreeTime() { return componentTreeTime; }
    public void setComponentTreeTime(long componentTreeTime) { this.componentTreeTime = componentTreeTime; }

    @Override
    public boolean equals(Object o) {
        // instanceof also rejects null and lets a subclass compare equal to this class.
        if (!(o instanceof UrlCardPreviewEntity)) return false;
        UrlCardPreviewEntity other = (UrlCardPreviewEntity) o;
        // Objects.equals treats two nulls as equal, so a card with no title still equals another
        // with no title.
        return Objects.equals(previewId, other.previewId) && Objects.equals(url, other.url)
                && Objects.equals(title, other.title) && Objects.equals(summary, other.summary)
                && Objects.equals(templateId, other.templateId);
    }

    @Override
    public int hashCode() {
        // Uses the same five fields as equals, so equal cards get equal hashes. Setting the
        // mutable parts never changes the hash, so a card stays findable in a HashSet after its
        // body arrives.
        return Objects.hash(previewId, url, title, summary, templateId);
    }
}
