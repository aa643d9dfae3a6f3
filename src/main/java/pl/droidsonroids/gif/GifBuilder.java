package pl.droidsonroids.gif;

/**
 * Builder of {@link GifDrawable} instances.
 */
public class GifBuilder extends BaseGifBuilder<GifBuilder> {

    /**
     * Returning this typed as the subclass keeps chained calls on GifBuilder.
     */
    @Override
    protected GifBuilder self() {
        return this;
    }
}
