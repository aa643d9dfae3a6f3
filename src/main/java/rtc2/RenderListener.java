/*
 * Abstract adapter with empty overrides of RenderListener2's render callbacks, so a subclass
 * overrides only the events it needs, such as one of the three onBeginRender overloads, and the
 * rest do nothing.
 */
package rtc2;

import android.graphics.RectF;

public abstract class RenderListener implements RenderListener2 {
    @Override
    public void onBeginRender() {
    }

    @Override
    public void onBeginRender(boolean isFirstFrame) {
    }

    @Override
    public void onBeginRender(RenderFrameInfo renderFrameInfo) {
    }

    @Override
    public void onRenderContentBoundUpdate(RectF rect, int width, int height) {
    }

    @Override
    public void onEndRender() {
    }

    @Override
    public void onRenderFrame() {
    }

    @Override
    public void onRenderFrameInfo(RenderFrameInfo renderFrameInfo) {
    }

    @Override
    public void onRenderFailed() {
    }

    @Override
    public void onVideoFrameSizeChanged() {
    }
}
