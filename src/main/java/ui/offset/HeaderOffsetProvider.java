/*
 * Paints a header view onto the list's canvas itself instead of adding it to the list, so it can
 * be drawn at any offset. The LayoutOrientation decides which padding edges bound the clip.
 */
package ui.offset;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.layout.LayoutOrientation;

/**
 * Draws a header view onto the list's canvas at its rect, clipped to the list's padded area
 * across the scroll direction when the list clips to padding.
 */
public class HeaderOffsetProvider {
    private final LayoutOrientation orientationProvider;
    /**
     * Reused on every draw, because drawing runs every frame and should not allocate.
     */
    private final Rect clipRect = new Rect();

    public HeaderOffsetProvider(LayoutOrientation orientationProvider) {
        this.orientationProvider = orientationProvider;
    }

    public void drawHeader(RecyclerView recyclerView, Canvas canvas, View header, Rect offset) {
        // Saving and restoring undoes the clip and the translation, so later drawing on the canvas
        // is unaffected.
        canvas.save();
        // When clipToPadding is off, the header is drawn unclipped, just as the items are.
        if (recyclerView.getLayoutManager() != null && recyclerView.getLayoutManager().getClipToPadding()) {
            // Vertical lists clip the left, top and right padding but keep the full height, for
            // example (24, 24, 1056, 1920) for a 1080 by 1920 list with 24 px padding. Horizontal
            // lists clip the left, top and bottom padding but keep the full width.
            if (orientationProvider.getOrientation(recyclerView) == LinearLayoutManager.VERTICAL) {
                clipRect.set(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(),
                        recyclerView.getWidth() - recyclerView.getPaddingRight(), recyclerView.getHeight());
            } else {
                clipRect.set(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(),
                        recyclerView.getWidth(), recyclerView.getHeight() - recyclerView.getPaddingBottom());
            }
            canvas.clipRect(clipRect);
        }
        // The offset's left and top become the header's origin; its right and bottom are not used.
        canvas.translate(offset.left, offset.top);
        header.draw(canvas);
        canvas.restore();
    }
}
