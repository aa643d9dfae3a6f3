/*
 * Gathers the settings for a GifDrawable (an input source, decode options and an autoplay flag,
 * which starts true) and hands them to the source's createGifDrawable when build is called. Each
 * setter stores its value and returns self(), so calls can be chained on the concrete subclass
 * type. A source must be set before build.
 */
package pl.droidsonroids.gif;

import java.io.IOException;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public abstract class BaseGifBuilder<T extends BaseGifBuilder<T>> {

    private final DecodeOptions options;
    private InputSource source;
    private GifDrawable drawable;
    private ScheduledThreadPoolExecutor executor;
    private boolean autoPlay;

    public BaseGifBuilder() {
        autoPlay = true;
        options = new DecodeOptions();
    }

    public GifDrawable build() throws IOException {
        if (source == null) {
            // Fails fast when no setter such as sourcePath has assigned a source, because build
            // has nothing to decode from.
            throw new NullPointerException("Source is not set");
        }

        return source.createGifDrawable(drawable, executor, autoPlay, options);
    }

    public T sourcePath(String uri) {
        source = new InputSource.FileSource(uri);
        return self();
    }

    /**
     * Sets the decoding sample factor
     *
     * @param factor sample factor, 1 to 65535; other values reset it to 1
     * @return T
     * @see DecodeOptions#setSampleRate(int)
     */
    public T sampleOptions(int factor) {
        options.setSampleRate(factor);
        return self();
    }

    /**
     * Subclasses return this, so chained setters keep the concrete builder type and not the base
     * type.
     */
    protected abstract T self();
}
