/*
 * A Java-callable lookup that goes through the renderer's provider and gives null when the
 * renderer has none.
 */
package app.block5;

/** Looks up what the list a renderer is attached to holds. */
public final class BlockRendererUtils {
    private BlockRendererUtils() {
    }

    /** The view model of [clazz] that [renderer]'s list holds; null when it holds none or is not attached. */
    public static <V> V findViewModel(BlockRenderer<?> renderer, Class<V> clazz) {
        BlockViewModelProvider provider = renderer.getViewModelProvider();
        return provider != null ? provider.findViewModel(clazz) : null;
    }
}
