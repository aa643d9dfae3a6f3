/*
 * Holds one pinned link's preview. previewId and url are fixed at construction, while the card can
 * be filled in later. isValidCardData checks whether there is something to show, and isContentSame
 * compares all three fields by value, so two different objects with equal fields count as the same
 * content.
 */
package com.ss.android.lark.chat.chatwindow.chat.newstruct.common.entity.preview;

import com.ss.android.lark.export.entity.UrlCardPreviewEntity;

import java.util.Objects;

/** A pinned link's preview: the preview's id, the link, and its card once the server sent it. */
public class PinUrlPreviewHangPoint {
    private final String previewId;
    private final String url;
    /**
     * The only mutable field, replaced through setUrlCardPreviewEntity once a card is available.
     */
    private UrlCardPreviewEntity urlCardPreviewEntity;

    public PinUrlPreviewHangPoint(String previewId, String url, UrlCardPreviewEntity urlCardPreviewEntity) {
        this.previewId = previewId;
        this.url = url;
        this.urlCardPreviewEntity = urlCardPreviewEntity;
    }

    /** A copy of [other]. */
    public PinUrlPreviewHangPoint(PinUrlPreviewHangPoint other) {
        // A shallow copy: both objects hold the same card object. Setting a new card on one leaves
        // the other alone, but changes made inside the shared card show in both.
        this(other.previewId, other.url, other.urlCardPreviewEntity);
    }

    public String getPreviewId() { return previewId; }
    public String getUrl() { return url; }
    public UrlCardPreviewEntity getUrlCardPreviewEntity() { return urlCardPreviewEntity; }
    public void setUrlCardPreviewEntity(UrlCardPreviewEntity entity) { this.urlCardPreviewEntity = entity; }

    /** Whether there is a card to show. */
    public boolean isValidCardData() {
        // A url alone is not enough: both previewId and the card must be non-null.
        return previewId != null && urlCardPreviewEntity != null;
    }

    public boolean isContentSame(PinUrlPreviewHangPoint other) {
        // Each field goes through Objects.equals, so two nulls match, and the card comparison
        // relies on UrlCardPreviewEntity.equals.
        return other != null && Objects.equals(previewId, other.previewId) && Objects.equals(url, other.url)
                && Objects.equals(urlCardPreviewEntity, other.urlCardPreviewEntity);
    }
}
