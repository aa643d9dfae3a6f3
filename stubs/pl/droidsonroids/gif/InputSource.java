// Stand-in for android-gif-drawable's InputSource (pl.droidsonroids.gif): where a GIF's bytes come
// from. The served library's InputSource takes its own GifOptions, not the program's DecodeOptions.
package pl.droidsonroids.gif;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public abstract class InputSource {
    InputSource() {
    }

    abstract byte[] read() throws IOException;

    /** Decodes the GIF into a new drawable; the old one, if any, stops. */
    final GifDrawable createGifDrawable(GifDrawable oldDrawable, ScheduledThreadPoolExecutor executor,
                                        boolean isRenderingAlwaysEnabled, DecodeOptions options) throws IOException {
        if (oldDrawable != null) {
            oldDrawable.stop();
        }
        return new GifDrawable(read(), executor, isRenderingAlwaysEnabled, options.sampleRate);
    }

    /** A GIF file at a path. */
    public static final class FileSource extends InputSource {
        private final String path;

        public FileSource(String path) {
            this.path = path;
        }

        @Override
        byte[] read() throws IOException {
            return Files.readAllBytes(new File(path).toPath());
        }
    }
}
