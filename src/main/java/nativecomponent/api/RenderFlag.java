/*
 * An immutable flag set once in the constructor; AbstractComponentHandler's default makes it with
 * false.
 */
package nativecomponent.api;

/** How a native component is drawn over the page: in its own layer ({@code sameLayer} false) or inline. */
public final class RenderFlag {
    private final boolean sameLayer;

    public RenderFlag(boolean sameLayer) {
        this.sameLayer = sameLayer;
    }

    public boolean isSameLayer() {
        return sameLayer;
    }
}
