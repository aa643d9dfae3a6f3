/*
 * Holds one process-wide map of pane bounds keyed by container type, copying rects both in and out
 * so callers can never change a stored rect. A type that was never set falls back to the full
 * display size, which is read again on each call.
 */
package floatwindow;

import android.graphics.Rect;
import android.util.DisplayMetrics;

import com.ss.android.lark.desktopmode.base.ContainerType;
import com.ss.android.lark.utils.LarkContext;

import java.util.EnumMap;
import java.util.Map;

/**
 * The desktop mode's float windows: the bounds of each pane they are laid out in. A pane whose
 * bounds were not given spans the whole display.
 */
public final class FloatWindowManager {
    private static final FloatWindowManager INSTANCE = new FloatWindowManager();

    private final Map<ContainerType, Rect> bounds = new EnumMap<>(ContainerType.class);

    private FloatWindowManager() {
    }

    public static FloatWindowManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setContainerBounds(ContainerType type, Rect rect) {
        bounds.put(type, new Rect(rect));
    }

    /**
     * Both accessors lock the instance, so a read never sees the EnumMap in the middle of an
     * update.
     */
    public synchronized Rect getContainerBounds(ContainerType type) {
        Rect rect = bounds.get(type);
        if (rect != null) {
            return new Rect(rect);
        }
        // The fallback is built from the current display metrics and never stored: a 1080x2400
        // display gives (0, 0, 1080, 2400).
        DisplayMetrics metrics = LarkContext.getApplication().getResources().getDisplayMetrics();
        return new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
    }
}
