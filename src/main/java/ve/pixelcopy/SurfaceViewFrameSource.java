/*
 * Adapts a SurfaceView to BaseSurfaceOutput by registering as its holder's callback. It forwards
 * each lifecycle event, with the holder's Surface, to the Surface-based overloads.
 */
package ve.pixelcopy;

import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * 使用SurfaceView起到获取视频帧接口输出Surface作用
 */
public class SurfaceViewFrameSource extends BaseSurfaceOutput implements SurfaceHolder.Callback {

    SurfaceView surfaceView;

    /**
     * Registers the callback immediately, so holder events from construction on reach this object.
     */
    public SurfaceViewFrameSource(int width, int height, SurfaceView surfaceView) {
        super(width, height);
        this.surfaceView = surfaceView;
        surfaceView.getHolder().addCallback(SurfaceViewFrameSource.this);
    }

    /**
     * Starts at 0x0; surfaceCreated replaces the size with the view's measured size.
     */
    public SurfaceViewFrameSource(SurfaceView surfaceView) {
        this(0, 0, surfaceView);
    }

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (surfaceView != null) {
            // Updates the inherited size fields before forwarding, so creation sees the view's
            // current size.
            width = surfaceView.getWidth();
            height = surfaceView.getHeight();
        }
        surfaceCreated(holder.getSurface());
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        surfaceChanged(holder.getSurface(), format, width, height);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceDestroyed(holder.getSurface());
    }
}
