/*
 * Holds one view over the video and the host it reads the player through. Events enter through
 * dispatchEvent, or through notifyEvent with no data. They go to onEvent and then to
 * onPlayerEvent, and then the layer's copy of the player status is refreshed, so getLayerStatus
 * reports the status as of the last event handled. cachedMode and the layer status stay null until
 * onInit runs. setLayer and switchMode manage the view's place in the container: each removes the
 * current view before anything else, so this layer has at most one view in the container.
 */
package app.videoplayer;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ss.android.lark.inno.common.player.constants.PlayerStatus;
import com.ss.android.lark.inno.common.player.layer.PlayerLayerMode;

import layer.LayerHost;
import layer.PlayerLayer;
import player.PlayerHost;

/**
 * One layer of a player: it receives the player's events, builds its view ({@code L}) in the
 * container over the video when it needs one, and reads the player through its host ({@code H}).
 * The layer is the host its view reads the speed and status through.
 *
 * @param <T> what the layer shows; layers with nothing of their own take Object
 */
public abstract class BasePlayerLayer<T, L extends PlayerLayer<?>, H extends PlayerHost> implements LayerHost {
    private final Context context;
    /**
     * This is the view group the layer's view is added to and removed from, filling it.
     */
    private final FrameLayout container;
    private final H host;
    /** The view, once built. */
    protected L layer;
    /** The layer mode the view was last built for. */
    protected PlayerLayerMode cachedMode;
    /** The player status as of the last event this layer handled. */
    private PlayerStatus layerStatus;

    public BasePlayerLayer(Context context, FrameLayout container, H host) {
        this.context = context;
        this.container = container;
        this.host = host;
    }

    public abstract String getName();

    /** Any event sent to the layer, before {@link #onPlayerEvent}. */
    public abstract void onEvent(int event, Bundle data);

    public void onPlayerEvent(int event, Bundle data) {
    }

    /** Hands the view what it calls back through; runs each time a view is set. */
    public void bindDepend() {
    }

    /** Runs once the layer is added to its player. */
    public void onInit() {
        // Takes the host's current mode and status as the starting point.
        cachedMode = getMode();
        layerStatus = getPlayerStatus();
    }

    /** Sends an event to this layer. */
    public void dispatchEvent(int event, Bundle data) {
        onEvent(event, data);
        onPlayerEvent(event, data);
        // Read after both handlers have run, so the stored status includes any change they caused
        // in the player.
        layerStatus = getPlayerStatus();
    }

    public void notifyEvent(int event) {
        // Handlers receive a null bundle.
        dispatchEvent(event, null);
    }

    public L getLayer() {
        return layer;
    }

    /** Puts the view over the video, filling the container, and binds it. */
    public void setLayer(L view) {
        // The old view is removed first, so a replacement never leaves two views stacked in the
        // container.
        if (layer != null) {
            container.removeView(layer);
        }
        layer = view;
        // A null view only clears the slot, and bindDepend runs only when a real view is set.
        if (view != null) {
            container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            bindDepend();
        }
    }

    /**
     * Drops the view built for the old mode; with rebuild, builds the new mode's view at once
     * (else when it is next asked for).
     */
    public void switchMode(PlayerLayerMode mode, boolean rebuild) {
        // Stored even when no view exists, so cachedMode always names the last mode requested.
        cachedMode = mode;
        if (layer != null) {
            container.removeView(layer);
            // The field is cleared, so it no longer holds the view built for the old mode.
            layer = null;
        }
        if (rebuild) {
            getLayer();
        }
    }

    public PlayerLayerMode getMode() {
        // Asked of the host on each call, so it can differ from cachedMode after switchMode.
        return host.getLayerMode();
    }

    public PlayerStatus getLayerStatus() {
        return layerStatus;
    }

    @Override
    public PlayerStatus getPlayerStatus() {
        return host.getPlayerStatus();
    }

    @Override
    public float getSpeed() {
        return host.getSpeed();
    }

    public Context getContext() {
        return context;
    }

    public H getHost() {
        return host;
    }
}
