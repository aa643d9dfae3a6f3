/*
 * Holds the settings an audio player is built from; it can be filled only through the nested
 * Builder because the constructor is private. The Builder writes into one PlayerConfig instance
 * and build() returns that same instance, so setter calls made on the builder after build() still
 * change the returned config. Getters expose most fields, while podcast is a public field read
 * directly.
 */
package player.audio;

import android.content.Context;
import android.view.ViewGroup;

import com.ss.android.lark.inno.common.player.layer.PlayerLayerMode;
import com.ss.android.lark.mm.module.detail.baseinfo.thumbnail.MmSpriteInfo;
import com.ss.android.lark.mm.statistics.hitpoint.MmHitPointContext;

public final class PlayerConfig {
    private Context context;
    private String coverUrl;
    private ViewGroup container;
    private MmHitPointContext hitPointContext;
    private PlayerLayerMode layerMode;
    private String hlsUrl;
    /**
     * Public and read directly, for example by the audio adapter to pick the engine sub-tag.
     */
    public boolean podcast;
    private MmSpriteInfo spriteInfo;
    private CharSequence title;
    /**
     * encodingType and videoType have no getter; toString is the only code here that reads them.
     */
    private int encodingType;
    private boolean videoType;
    private String mp4Url;
    private int duration;
    private String host;
    private String token;
    private boolean supportAsr;
    private boolean clip;
    private boolean autoPlay;

    private PlayerConfig() {

    }

    public CharSequence getTitle() {
        return this.title;
    }

    public String getToken() {
        return this.token;
    }

    public String getHlsUrl() {
        return this.hlsUrl;
    }

    public String getMp4Url() {
        return this.mp4Url;
    }

    public boolean isClip() {
        return this.clip;
    }

    public boolean isSupportAsr() {
        return this.supportAsr;
    }

    public boolean isAutoPlay() {
        return this.autoPlay;
    }

    public Context getContext() {
        return this.context;
    }

    public String getCoverUrl() {
        return this.coverUrl;
    }

    public int getDuration() {
        return this.duration;
    }

    public String getHost() {
        return this.host;
    }

    public ViewGroup getContainer() {
        return this.container;
    }

    public MmHitPointContext getHitPointContext() {
        return this.hitPointContext;
    }

    public PlayerLayerMode getLayerMode() {
        return this.layerMode;
    }

    public MmSpriteInfo getSpriteInfo() {
        return spriteInfo;
    }

    @Override
    public String toString() {
        // Reports the flags, title, duration, host and token, but leaves out both urls, the
        // context, container, sprite info and hit point context.
        return "MmPlayerConfig{isVideoType=" + videoType + ", coverUrl='" + coverUrl + "', videoEncodingType=" + encodingType + ", title='" + title + "', duration=" + duration + ", host='" + host + "', token='" + token + "', isPodcast=" + podcast + ", playerLayerMode=" + layerMode + ", isSupportAsr=" + supportAsr + ", isClip=" + clip + ", autoPlay=" + autoPlay + "}";
    }

    /**
     * Setters return the builder for chaining and validate nothing, so nulls and empty urls are
     * stored as given.
     */
    public static class Builder {
        /**
         * Public, so callers can also write the config through this field directly, bypassing the
         * setters.
         */
        public PlayerConfig config = new PlayerConfig();

        public Builder setAutoPlay(boolean autoPlay) {
            this.config.autoPlay = autoPlay;
            return this;
        }

        public PlayerConfig build() {
            return this.config;
        }

        public Builder setContext(Context context) {
            this.config.context = context;
            return this;
        }

        public Builder setCoverUrl(String coverUrl) {
            this.config.coverUrl = coverUrl;
            return this;
        }

        public Builder setDuration(int duration) {
            this.config.duration = duration;
            return this;
        }

        public Builder setHitPointContext(MmHitPointContext hitPointContext) {
            this.config.hitPointContext = hitPointContext;
            return this;
        }

        public Builder setHost(String host) {
            this.config.host = host;
            return this;
        }

        /**
         * Also forces videoType to true. Order matters: setVideoType(false) then setHlsUrl(x) ends
         * with videoType true, while setHlsUrl(x) then setVideoType(false) ends with false.
         */
        public Builder setHlsUrl(String hlsUrl) {
            this.config.hlsUrl = hlsUrl;
            this.config.videoType = true;
            return this;
        }

        public Builder setClip(boolean clip) {
            this.config.clip = clip;
            return this;
        }

        public Builder setSupportAsr(boolean supportAsr) {
            this.config.supportAsr = supportAsr;
            return this;
        }

        /**
         * A later setHlsUrl or setMp4Url call sets this back to true.
         */
        public Builder setVideoType(boolean videoType) {
            this.config.videoType = videoType;
            return this;
        }

        public Builder setContainer(ViewGroup container) {
            this.config.container = container;
            return this;
        }

        public Builder setToken(String token) {
            this.config.token = token;
            return this;
        }

        public Builder setLayerMode(PlayerLayerMode layerMode) {
            this.config.layerMode = layerMode;
            return this;
        }

        public Builder setPodcast(boolean podcast) {
            this.config.podcast = podcast;
            return this;
        }

        public Builder setSpriteInfo(MmSpriteInfo spriteInfo) {
            this.config.spriteInfo = spriteInfo;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.config.title = title;
            return this;
        }

        public Builder setEncodingType(int encodingType) {
            this.config.encodingType = encodingType;
            return this;
        }

        /**
         * Like setHlsUrl, marks videoType true even for a null or empty url.
         */
        public Builder setMp4Url(String url) {
            this.config.mp4Url = url;
            this.config.videoType = true;
            return this;
        }
    }
}
