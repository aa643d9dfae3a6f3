/*
 * Counts player events and user interactions (focus, swipe, tap) and sends throttled "onPlay"
 * reports, plus an "onRelease" report carrying time on screen, to the monitor service looked up
 * from the registry. Display mode, tag and stay duration build up in a shared extras map that is
 * copied into each report. A report is only built when a player bound through bindPlayer is still
 * reachable and the registry returns a service, and it is handed to that player through
 * runMetricsCallback. The play and interaction counters are zeroed only when a report that
 * includes play_count is built.
 */
package player.monitor;

import com.zenlafen.animax.AnimaXPlayer;
import com.zenlafen.animax.service.IAnimaXMonitorService;
import com.zenlafen.animax.util.AnimaXMetricsCallback;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import view.ApiProxy;
import events.PlayerError;
import events.PlayerEvent;
import events.PlayerEventListener;
import playback.BasePlayer;
import services.ServiceRegistry;

public class PlaybackMonitor extends PlayerEventListener {

    /**
     * The monitor service is looked up here on each use rather than kept, and a null result skips
     * that call.
     */
    private final ServiceRegistry host;
    /**
     * Wall-clock creation time in milliseconds; release subtracts it to get stay_duration.
     */
    private final long startTime;
    private long lastReportTime;
    /**
     * False until the first recordPlay, which makes that first call report whatever the counts or
     * elapsed time.
     */
    private boolean reportedPlay;
    /**
     * Plays since the last built report; sent as play_count and zeroed at that point.
     */
    private int playCount;
    private int interactionCount;
    /**
     * Concurrent map so the setters and release can write while reportEvent copies it.
     */
    private final Map<String, Object> extras = new ConcurrentHashMap<>();
    /**
     * Held weakly, so once the player is collected reportEvent drops events instead of keeping the
     * player alive.
     */
    private WeakReference<BasePlayer> playerRef;

    public PlaybackMonitor(ServiceRegistry host) {
        this.host = host;
        this.startTime = System.currentTimeMillis();
        this.lastReportTime = startTime;
    }

    // Reports on the first play, after 5 interactions, or once 5 minutes have passed since the last report.
    private void recordPlay(boolean isInteraction) {
        playCount++;
        if (isInteraction) interactionCount++;
        long now = System.currentTimeMillis();
        // Example: with lastReportTime at 0 and now at 300000 ms, the limit 5 * 60 * 1000 is also
        // 300000, so the time branch fires.
        if (!reportedPlay || interactionCount >= 5 || now - lastReportTime >= 5 * 60 * 1000L) {
            reportEvent("onPlay");
            reportedPlay = true;
            lastReportTime = now;
        }
    }

    private void recordInteraction() {
        recordPlay(true);
    }

    public void onFocus() { recordInteraction(); }

    public void onSwipe() { recordInteraction(); }

    public void onTap() { recordInteraction(); }

    @Override
    public void onPlayerEvent(PlayerEvent event) {
        // Each player event counts as a play but not an interaction, so it can only report on the
        // first play, on timeout, or when interactions already reached 5.
        recordPlay(false);
    }

    @Override
    public void onError(PlayerError error) {
        // Errors skip the throttle and the extras and need no bound player.
        IAnimaXMonitorService service = host.getService(IAnimaXMonitorService.class);
        if (service != null) service.reportError(error);
    }

    public void release() {
        // Kept in extras, so it also shows up in any report built after release.
        extras.put("stay_duration", System.currentTimeMillis() - startTime);
        reportEvent("onRelease");
    }

    public void bindPlayer(AnimaXPlayer player) {
        // The AnimaXPlayer is stored as a BasePlayer, which is the type reportEvent uses.
        this.playerRef = new WeakReference<>(player);
    }

    public void setDisplayMode(String displayMode) {
        extras.put("display_mode", displayMode);
    }

    public void setTag(String tag) {
        extras.put("tag", tag);
    }

    public void setPageUrl(String url) {
        IAnimaXMonitorService service = host.getService(IAnimaXMonitorService.class);
        // A null url is ignored, so the service keeps its previous value.
        if (url != null && service != null) {
            service.setCurrentUrl(url);
        }
    }

    private void reportEvent(String event) {
        IAnimaXMonitorService service = host.getService(IAnimaXMonitorService.class);
        BasePlayer player = playerRef != null ? playerRef.get() : null;
        if (player != null && service != null) {
            // A copy, so adding play_count never writes into the shared extras.
            HashMap<String, Object> params = new HashMap<>(extras);
            // With no plays since the last report, play_count is left out of this report.
            if (playCount > 0) {
                ApiProxy.putToHashMap(params, "play_count", playCount);
                // Counters reset only here; when the player or service is missing they keep
                // growing across calls.
                playCount = 0;
                interactionCount = 0;
            }
            AnimaXMetricsCallback callback = new AnimaXMetricsCallback(service, event, params);
            player.runMetricsCallback(callback);
        }
    }
}
