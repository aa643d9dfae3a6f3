/*
 * Declares the calls a minutes player answers and keeps no state of its own. A source and start
 * point go in through setDataSource, setStartTime or prepareAt. Playback then runs through play,
 * pause, resume and seekTo, while the is-queries and getters report where it stands. PlayerHelper
 * drives players only through these calls. For example, it restarts a failed player with
 * setStartTime(0) and then setDataSource with the source getDataSource returns.
 */
package mm.player;

import com.ss.android.lark.mm.module.highlight.timeline.HightlightTimeLine;
import com.ss.android.lark.mm.module.newplayer.subtitle.MmSubtitles;

import java.util.List;

import kotlin.ranges.IntRange;
import player.audio.PlayerControl;
import player.audio.PlayerListener;

/**
 * A minutes record's player, audio or video, as the record's pages drive it: the source and
 * where it starts, playing, pausing and seeking, speed and sound, subtitles and highlights, and
 * the listeners told of its events.
 */
public interface MmPlayer {
    /** The page's control layer, told of the player's state (audio players show none). */
    void setStateListener(PlayerControl control);

    /**
     * PlayerHelper.onPlayerError passes back the value of getDataSource() here, so a player must
     * accept its own current source again.
     */
    void setDataSource(String dataSource);

    String getDataSource();

    void setVideoUrl(String url);

    void setCoverUrl(String url);

    void setTitle(String title);

    void setVideoSize(int width, int height);

    String getVideoId();

    String getCurrentLanguage();

    void setLanguage(String language);

    void prepare();

    /**
     * Takes source and start position in one call, where setDataSource and setStartTime take them
     * separately; the position here is a long, the start time an int.
     */
    void prepareAt(String url, long position);

    void play();

    void resume();

    void pause();

    void stop();

    void reset();

    void finish();

    void release();

    void seekTo(long position);

    void setProgress(long progress);

    void setStartTime(int startTime);

    boolean isPrepared();

    boolean isPaused();

    boolean isPlaying();

    boolean isStarted();

    boolean isComplete();

    boolean isBuffering();

    /**
     * Positions come back as int although seekTo and prepareAt take a long.
     */
    int getCurrentPosition();

    int getDuration();

    float getSpeed();

    void setSpeed(float speed);

    float getVolume();

    boolean isMuted();

    void setMuted(boolean muted);

    void setLooping(boolean looping);

    /**
     * PlayerHelper.refreshSubtitles forwards its language here unchanged.
     */
    void refreshSubtitleData(String translateLanguage);

    void setSubtitleEnabled(boolean enabled);

    void setOverrideSubtitles(MmSubtitles subtitles);

    void clearOverrideSubtitles(String translateLanguage);

    void showSubtitle(CharSequence text);

    void clearHighlight();

    void setHighlightRanges(List<IntRange> ranges);

    void setTimeLine(HightlightTimeLine timeLine);

    void addListener(PlayerListener listener);

    void removeListener(PlayerListener listener);
}
