/*
 * A plain holder whose constructor sets every field. The getters return the fields without checks,
 * so any of them may be null. Url and AppInfo are nested holders built the same way, with final
 * fields and getters only.
 */
package com.ss.android.lark.export.entity;

import com.bytedance.lark.pb.basic.v1.UrlPreviewEntity;

/**
 * The inline part of a URL's preview, shown in the text in place of the link: the preview's id,
 * the link, the source (message) it was sent in, the app that renders it, and whether a message
 * that is only this link shows its card too.
 */
public class InlinePreviewEntity {
    private final String previewId;
    private final Url url;
    private final String sourceId;
    private final AppInfo appInfo;
    /**
     * Its type is the pushed UrlPreviewEntity's own SingleCardMode, kept here without conversion.
     */
    private final UrlPreviewEntity.SingleCardMode singleCardMode;

    /**
     * Nothing is validated or copied; the caller's objects are kept as given.
     */
    public InlinePreviewEntity(String previewId, Url url, String sourceId, AppInfo appInfo,
            UrlPreviewEntity.SingleCardMode singleCardMode) {
        this.previewId = previewId;
        this.url = url;
        this.sourceId = sourceId;
        this.appInfo = appInfo;
        this.singleCardMode = singleCardMode;
    }

    public String getPreviewId() { return previewId; }
    public Url getUrl() { return url; }
    public String getSourceId() { return sourceId; }
    public AppInfo getAppInfo() { return appInfo; }
    public UrlPreviewEntity.SingleCardMode getSingleCardMode() { return singleCardMode; }

    /** The link a preview is of. */
    public static class Url {
        /**
         * Wraps the raw link string without parsing or validating it.
         */
        private final String url;

        public Url(String url) {
            this.url = url;
        }

        public String getUrl() { return url; }
    }

    /** The app that renders a preview: its id and the scene it renders in. */
    public static class AppInfo {
        /**
         * Boxed Longs, so an unknown app id or scene type can be null rather than zero.
         */
        private final Long appId;
        private final Long sceneType;

        public AppInfo(Long appId, Long sceneType) {
            this.appId = appId;
            this.sceneType = sceneType;
        }

        public Long getAppId() { return appId; }
        public Long getSceneType() { return sceneType; }
    }
}
