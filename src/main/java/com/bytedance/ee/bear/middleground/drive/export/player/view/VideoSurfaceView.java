/*
 * Registers itself as its own SurfaceTextureListener, wraps each new SurfaceTexture in a Surface
 * and keeps that Surface. The listener receives it either when the Surface is created or when the
 * listener is set, whichever comes later. Both release and texture destruction free the kept
 * Surface.
 */
package com.bytedance.ee.bear.middleground.drive.export.player.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

/**
 * The view a document's video draws into: it hands its surface to its listener once the surface is
 * there (at once when it already is), and frees it on release.
 */
public class VideoSurfaceView extends TextureView implements TextureView.SurfaceTextureListener {

    public interface SurfaceListener {
        void onSurfaceAvailable(Surface surface);
    }

    private SurfaceListener surfaceListener;
    private Surface surface;

    public VideoSurfaceView(Context context) {
        this(context, null);
    }

    public VideoSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    /**
     * Setting a listener while a surface exists calls it at once. Passing null only clears the
     * listener.
     */
    public void setSurfaceListener(SurfaceListener listener) {
        surfaceListener = listener;
        if (surface != null && listener != null) {
            listener.onSurfaceAvailable(surface);
        }
    }

    /**
     * Drops the listener first, so a surface created later is kept but announced to no one.
     */
    public void release() {
        surfaceListener = null;
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (surfaceListener != null) {
            surfaceListener.onSurfaceAvailable(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (surface != null) {
            surface.release();
            surface = null;
        }
        // Returning true lets the TextureView release the SurfaceTexture itself once the Surface
        // is freed.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
