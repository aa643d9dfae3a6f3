/*
 * Callback contract invoked once for each pushed tracking entity.
 */
package trackapi;

import com.ss.android.lark.rust.track.impl.RustTrackEntity;

/** Hears each tracking event the Rust SDK pushes. */
public interface RustTrackListener {
    void onTrack(RustTrackEntity entity);
}
