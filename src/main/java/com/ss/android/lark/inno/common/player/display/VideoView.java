/*
 * Hosts a TextureView, hands its Surface to one listener, and fits the texture to the video's
 * aspect ratio. The texture callbacks create a Surface when the texture becomes available and
 * release it when it is destroyed, telling the listener first. setSurfaceListener replays a live
 * Surface to a listener set late. setVideoSize stores the size and requests layout, and onMeasure
 * then rewrites the texture's layout params before the frame measures it.
 */
package com.ss.android.lark.inno.common.player.display;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

/**
 * The view a video is drawn in: a texture centred in it, sized to the video's aspect once the
 * video's size is known. The player it is attached to draws on the texture's surface while it
 * exists.
 */
public class VideoView extends FrameLayout {
    /** Told when the surface to draw on comes and goes (null when it goes). */
    public interface SurfaceListener {
        void onSurfaceChanged(Surface surface);
    }

    private final TextureView textureView;
    private SurfaceListener surfaceListener;
    private Surface surface;
    /**
     * Both stay zero until the first valid size arrives, and while they are zero onMeasure leaves
     * the texture at MATCH_PARENT.
     */
    private int videoWidth;
    private int videoHeight;

    public VideoView(Context context) {
        super(context);
        textureView = new TextureView(context);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                surface = new Surface(texture);
                if (surfaceListener != null) {
                    surfaceListener.onSurfaceChanged(surface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                // The listener hears null before the release, so it can stop drawing while the
                // Surface is still valid.
                if (surfaceListener != null) {
                    surfaceListener.onSurfaceChanged(null);
                }
                if (surface != null) {
                    surface.release();
                    surface = null;
                }
                // Returning true tells TextureView it may release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
    }

    /** The listener gets the current surface at once, when there is one. */
    public void setSurfaceListener(SurfaceListener listener) {
        this.surfaceListener = listener;
        // A Surface that already exists is passed on at once; later changes arrive through the
        // texture callbacks.
        if (listener != null && surface != null) {
            listener.onSurfaceChanged(surface);
        }
    }

    /** Fits the texture to the video's aspect inside this view. */
    public void setVideoSize(int width, int height) {
        // Non-positive sizes and a repeat of the current size are ignored, so they cause no layout
        // pass.
        if (width <= 0 || height <= 0 || (width == videoWidth && height == videoHeight)) {
            return;
        }
        videoWidth = width;
        videoHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        LayoutParams params = (LayoutParams) textureView.getLayoutParams();
        if (videoWidth > 0 && videoHeight > 0 && width > 0 && height > 0) {
            // The ratios are compared by multiplying across in long, which needs no division and
            // cannot overflow int. A 1920x1080 video in a 1000x1000 view gives 1,920,000 >
            // 1,080,000, so the width fills and the height is 1000*1080/1920 = 562.
            if ((long) videoWidth * height > (long) videoHeight * width) {
                params.width = width;
                params.height = (int) ((long) width * videoHeight / videoWidth);
            } else {
                // A taller video fills the height instead: 1080x1920 in a 1000x1000 view gives
                // height 1000 and width 562.
                params.height = height;
                params.width = (int) ((long) height * videoWidth / videoHeight);
            }
        }
        // The params change before super measures the children, so the texture gets its fitted
        // size in this same pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
