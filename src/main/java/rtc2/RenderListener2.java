/*
 * Render lifecycle callbacks: three onBeginRender overloads, then end, failure, per-frame and
 * frame-size notices, and content-bound updates that carry the frame's width and height alongside
 * the RectF.
 */
package rtc2;

import android.graphics.RectF;

public interface RenderListener2 {

    void onBeginRender(boolean willIgnoreFromOtherPath);

    void onBeginRender();

    void onBeginRender(RenderFrameInfo info);

    void onEndRender();

    void onRenderFailed();

    void onRenderFrame();

    void onRenderFrameInfo(RenderFrameInfo info);

    void onVideoFrameSizeChanged();

    void onRenderContentBoundUpdate(RectF rect, int frameWidth, int frameHeight);
}
