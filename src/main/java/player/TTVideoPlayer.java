/*
 * Drives playback through the videoEngine inherited from BasePlayer, and holds back a start
 * request until a rendering surface exists. start() records the start time and returns early when
 * the engine is missing or already playing; otherwise it plays only after the view's listener has
 * delivered a surface. release() detaches the engine from the surface and releases the view before
 * the base release runs.
 */
package player;

import android.content.Context;
import android.os.SystemClock;
import android.view.Surface;

import com.bytedance.ee.bear.middleground.drive.export.player.view.VideoSurfaceView;
import com.ss.ttvideoengine.TTVideoEngine;

import logging.Logger;

public class TTVideoPlayer extends BasePlayer {

  private VideoSurfaceView videoSurfaceView;
  /**
   * Stays null until the view reports a surface, and start() uses it to decide whether it can play
   * now.
   */
  private Surface surface;

  /**
   * 如果start时surface没设置，就先缓存状态
   */
  private boolean startPending;

  public TTVideoPlayer(Context context) {
    super(context);
  }

  @Override
  public void setVideoSurfaceView(VideoSurfaceView v) {
    // A null view is logged and ignored, which keeps any earlier view and listener in place.
    if (v == null) {
      Logger.errorTagged("TTVideoPlayer", "setVideoSurfaceView, videoSurfaceView == null");
      return;
    }
    videoSurfaceView = v;
    // Each new surface is bound to the engine, and a start that was deferred for lack of a surface
    // is retried once the surface arrives.
    v.setSurfaceListener(new VideoSurfaceView.SurfaceListener() {
      @Override
      public void onSurfaceAvailable(Surface surface) {
        TTVideoPlayer.this.surface = surface;
        videoEngine.setSurface(surface);
        if (startPending) {
          startPending = false;
          start();
        }
      }
    });
  }

  @Override
  public void release() {
    Logger.infoTagged("TTVideoPlayer", "release");
    videoEngine.setSurface(null);
    if (videoSurfaceView != null) {
      videoSurfaceView.release();
      videoSurfaceView = null;
    }
    super.release();
  }

  @Override
  public void start() {
    Logger.infoTagged("TTVideoPlayer", "start");
    TTVideoEngine engine = videoEngine;
    if (engine == null) {
      Logger.infoTagged("TTVideoPlayer", "start, videoEngine is null.");
      return;
    }
    // Set before the state and surface checks, so a call that does nothing or is deferred also
    // updates it.
    lastStartTime = SystemClock.elapsedRealtime();
    // state 1 means the engine is playing
    if (engine.getPlaybackState() == 1) {
      Logger.infoTagged("TTVideoPlayer", "start, player is already playing.");
      return;
    }

    if (surface == null) {
      Logger.infoTagged("TTVideoPlayer", "start, surface not set.");
      startPending = true;
      return;
    }

    engine.play();
  }
}
