/*
 * Receives serialized track pushes, decodes each into an entity and hands it to every registered
 * listener. init registers the push handler and adds the reporter's listener, so nothing is
 * dispatched before init runs. One shared instance comes from getInstance.
 */
package rust.track;

import com.bytedance.lark.pb.basic.v1.Command;
import com.bytedance.lark.pb.statistics.v1.Track;
import com.ss.android.lark.log.Log;
import com.ss.android.lark.rust.track.impl.RustTrackEntity;
import com.ss.android.lark.rust.track.impl.RustTrackEntityConverter;
import com.ss.android.lark.rust.track.impl.RustTrackReporter;
import com.ss.android.lark.sdk.PushManager2;

import app.report7.ModuleLogger;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import trackapi.IRustTrackService;
import trackapi.RustTrackListener;

public class RustTrackService implements IRustTrackService {
    private final RustTrackReporter reporter = new RustTrackReporter();
    /**
     * Copy-on-write lets dispatch iterate while listeners are added, without
     * concurrent-modification errors.
     */
    private final List<RustTrackListener> listeners = new CopyOnWriteArrayList<>();

    private void addListener(RustTrackListener trackListener) {
        if (trackListener != null) {
            this.listeners.add(trackListener);
        }
    }

    public static RustTrackService getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The JVM builds the instance on first getInstance call, and class initialization makes that
     * thread-safe.
     */
    private static final class InstanceHolder {
        private static final RustTrackService instance = new RustTrackService();
    }

    private void dispatchTrack(byte[] data) {
        try {
            Track track = Track.ADAPTER.decode(data);
            // A null decode result drops the push without notifying listeners.
            if (track == null) {
                return;
            }
            RustTrackEntity entity = RustTrackEntityConverter.convert(track);
            // A listener that throws ends delivery to the remaining listeners for this push.
            for (RustTrackListener trackListener : this.listeners) {
                if (trackListener != null) {
                    trackListener.onTrack(entity);
                }
            }
        } catch (Exception e) {
            // Decode and listener failures are only logged, never rethrown to the push channel.
            String message = e.getMessage();
            ModuleLogger.trace("modules/platform/rust-track/", "RustTrackService", "58");
            Log.e(message);
        }
    }

    @Override
    public void init() {
        PushManager2.getInstance().registerPush(Command.PUSH_TRACK, "rustPushTrack", new PushManager2.PushListener() {
            @Override
            public void onPush(byte[] data, String pushId, boolean flag, boolean extraFlag) {
                RustTrackService.this.dispatchTrack(data);
            }
        });
        // Duplicates are not filtered, so each init call adds this listener again.
        addListener(this.reporter.getListener());
    }
}
