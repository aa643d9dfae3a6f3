/*
 * Declares three player calls: set the surface view to draw into, start, and release.
 */
package app.player;

import com.bytedance.ee.bear.middleground.drive.export.player.view.VideoSurfaceView;

/** A video player that draws into a surface view: it starts once the view's surface is there. */
public interface SurfaceAwarePlayer {
    void setVideoSurfaceView(VideoSurfaceView view);

    void start();

    void release();
}
