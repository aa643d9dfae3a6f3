/*
 * Callbacks for when a VideoMediaView is attached and when its visibility changes.
 */
package video.controller;

import com.bytedance.lynx.media.view.VideoMediaView;

public interface VideoViewCallback {
    void onViewAttached(VideoMediaView view);
    void onViewVisibilityChanged(VideoMediaView view, Boolean visible);
}
