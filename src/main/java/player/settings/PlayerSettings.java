/*
 * Holds the minutes player's shared data as plain fields. Host, token and supportAsr are fixed by
 * the constructor; every other field is set later and starts at null, false or zero. PlayerLayer
 * writes the url, progress, language, subtitles and highlights here, and the layers read them
 * back. requestFullscreen passes a layer's full-screen wish to the single Callback set. Nothing
 * here checks or copies values, so a list or object handed in is the very one stored.
 */
package player.settings;

import android.text.TextUtils;

import com.ss.android.lark.mm.module.detail.baseinfo.thumbnail.MmSpriteInfo;
import com.ss.android.lark.mm.module.highlight.timeline.HightlightTimeLine;
import com.ss.android.lark.mm.module.newplayer.subtitle.MmSubtitles;

import java.util.List;

import kotlin.ranges.IntRange;

/**
 * What the minutes video player's layers share about the record it plays: the record's token and
 * host, its source, cover, title and length, where playback stands, and the speakers, highlights
 * and subtitles shown over it. Full-screen requests from the layers go to its {@link Callback}.
 */
public class PlayerSettings extends playerdata.PlayerSettings {
    /** Told when a layer asks to enter or leave full screen. */
    public interface Callback {
        void onEnterRequested();

        void onExitRequested();
    }

    private final String host;
    private final String token;
    private final boolean supportAsr;
    private boolean autoPlay;
    private boolean clip;
    private boolean userHasStarted;
    private CharSequence description;
    private String title;
    private String coverUrl;
    private MmSpriteInfo spriteInfo;
    private String mp4Url;
    private int duration;
    /**
     * Holds milliseconds; PlayerLayer casts its long offsets to int before writing them here.
     */
    private int progress;
    private int encodingType;
    private String language;
    private Callback callback;
    /**
     * Speaking ranges, the highlight timeline and subtitles stay null until set. PlayerLayer sets
     * them back to null when it clears highlights or refreshes subtitles.
     */
    private List<IntRange> speakingRanges;
    private HightlightTimeLine highlightTimeLine;
    private MmSubtitles subtitles;

    public PlayerSettings(String host, String token, boolean supportAsr) {
        this.host = host;
        this.token = token;
        this.supportAsr = supportAsr;
    }

    public String getHost() {
        return host;
    }

    /** The record's token, which names the video. */
    public String getVideoId() {
        // A null token gives "", so callers need no null check; an empty token gives the same "".
        return token == null ? "" : token;
    }

    public boolean isSupportAsr() {
        return supportAsr;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public boolean isClip() {
        return clip;
    }

    public void setClip(boolean clip) {
        this.clip = clip;
    }

    /** The user pressed play, so a preparation that ends starts playing. */
    public boolean isUserHasStarted() {
        return userHasStarted;
    }

    public void setUserHasStarted(boolean userHasStarted) {
        this.userHasStarted = userHasStarted;
    }

    public CharSequence getDescription() {
        return description;
    }

    public void setDescription(CharSequence description) {
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public MmSpriteInfo getSpriteInfo() {
        return spriteInfo;
    }

    public void setSpriteInfo(MmSpriteInfo spriteInfo) {
        this.spriteInfo = spriteInfo;
    }

    /** The source played: the mp4 url. */
    public String getUrl() {
        // A null url becomes "", which matches isEnabled: with no url set, getUrl is "" and
        // isEnabled is false.
        return mp4Url == null ? "" : mp4Url;
    }

    public void setMp4Url(String mp4Url) {
        this.mp4Url = mp4Url;
    }

    /** The controls work once there is a source to play. */
    public boolean isEnabled() {
        // TextUtils.isEmpty is true for null and "", so any url of at least one character, even a
        // blank one, enables the controls.
        return !TextUtils.isEmpty(mp4Url);
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /** The play position in milliseconds that playback resumes from. */
    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    /** The position, in milliseconds, that the next start begins at. */
    public void setProgressMode(int startPosition) {
        // Writes the same field as setProgress; the two setters differ only in name.
        this.progress = startPosition;
    }

    public int getEncodingType() {
        return encodingType;
    }

    public void setEncodingType(int encodingType) {
        this.encodingType = encodingType;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** A layer asks to enter (or leave) full screen. */
    public void requestFullscreen(boolean enter) {
        // With no callback set, the request is dropped. Only one callback is kept, and a later
        // setCallback replaces it.
        if (callback == null) {
            return;
        }
        if (enter) {
            callback.onEnterRequested();
        } else {
            callback.onExitRequested();
        }
    }

    public List<IntRange> getSpeakingRanges() {
        return speakingRanges;
    }

    public void setSpeakingRanges(List<IntRange> speakingRanges) {
        this.speakingRanges = speakingRanges;
    }

    public HightlightTimeLine getHighlightTimeLine() {
        return highlightTimeLine;
    }

    public void setHighlightTimeLine(HightlightTimeLine highlightTimeLine) {
        this.highlightTimeLine = highlightTimeLine;
    }

    public MmSubtitles getSubtitles() {
        return subtitles;
    }

    public void setSubtitles(MmSubtitles subtitles) {
        this.subtitles = subtitles;
    }
}
