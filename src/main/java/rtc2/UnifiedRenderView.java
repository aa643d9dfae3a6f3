/*
 * Declares per-user render control addressed by roomId and userId: viewport placement one at a
 * time or as a ViewportInfo list, render and bounds listeners, automatic or explicit render mode,
 * a background color with canvas and background rects, and release.
 */
package rtc2;

import android.graphics.Rect;

import com.ss.android.vc.irtc.impl.widget.IVideoRenderListener;

import java.util.List;

public interface UnifiedRenderView {

    void setupUnifiedRenderViewPort(String roomId, String userId, Rect rect, float scale, int zOrder);

    void setupUnifiedRenderViewPort(List<ViewportInfo> params);

    void setUnifiedRenderListener(String roomId, String userId, IVideoRenderListener listener);

    void setUnifiedRenderRtcRecalBaseFrameListener(String roomId, String userId, RenderBoundsListener recal_base_frame_listener);

    void setUnifiedAutoRenderMode(String roomId, String userId, boolean enable);

    void setUnifiedRenderMode(String roomId, String userId, int renderMode);

    void setUnifiedRenderBgColor(int bgColor, Rect canvasRect, Rect bgRect);

    void release();

}
