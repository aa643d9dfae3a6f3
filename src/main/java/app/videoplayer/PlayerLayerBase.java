/*
 * Bundles a page's player pieces. Subclasses fill in the player, the video view and the layer
 * host, then call initContainer to show the view. The context is fixed at construction, and the
 * other three fields start null.
 */
package app.videoplayer;

import android.content.Context;
import android.view.ViewGroup;

import com.ss.android.lark.inno.common.player.display.VideoView;

/**
 * A video player shown in a page: its engine ({@link #player}), the view the video is drawn in
 * ({@link #videoView}) and the host of the layers over it ({@link #layer}).
 *
 * @param <T> the layer host
 */
public abstract class PlayerLayerBase<T> {
    private final Context context;
    protected VideoPlayer player;
    protected VideoView videoView;
    protected T layer;

    public PlayerLayerBase(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /** Puts the video view into the page's container, filling it. */
    protected void initContainer(ViewGroup container) {
        // Does nothing when either the container or the video view is missing, so it must run
        // after videoView is set.
        if (container != null && videoView != null) {
            container.addView(videoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** Drops the page's control of the player; subclasses detach what they handed on. */
    public void clearControl() {
    }
}
