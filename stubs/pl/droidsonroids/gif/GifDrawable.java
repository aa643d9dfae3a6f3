// Stand-in for android-gif-drawable's GifDrawable (pl.droidsonroids.gif), whose own decoder is
// native: this one decodes with Glide's served GIF decoder, frame by frame on the executor.
package pl.droidsonroids.gif;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.GifHeader;
import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;

import java.io.IOException;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class GifDrawable extends Drawable implements Animatable {
    private final StandardGifDecoder decoder;
    private final ScheduledThreadPoolExecutor executor;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private volatile Bitmap frame;
    private ScheduledFuture<?> next;
    private boolean running;

    GifDrawable(byte[] data, ScheduledThreadPoolExecutor executor, boolean autoPlay, int sampleSize) throws IOException {
        GifHeader header = new GifHeaderParser().setData(data).parseHeader();
        if (header.getStatus() != GifDecoder.STATUS_OK || header.getNumFrames() <= 0) {
            throw new IOException("Not a GIF, status " + header.getStatus());
        }
        decoder = new StandardGifDecoder(new Bitmaps());
        decoder.setData(header, java.nio.ByteBuffer.wrap(data), sampleSize);
        this.executor = executor != null ? executor : GifTaskExecutor.getInstance();
        decoder.advance();
        frame = decoder.getNextFrame();
        if (autoPlay) {
            start();
        }
    }

    public int getNumberOfFrames() {
        return decoder.getFrameCount();
    }

    public int getCurrentFrameIndex() {
        return decoder.getCurrentFrameIndex();
    }

    public Bitmap getCurrentFrame() {
        return frame;
    }

    @Override
    public synchronized void start() {
        if (running || decoder.getFrameCount() < 2) {
            return;
        }
        running = true;
        scheduleNext();
    }

    private synchronized void scheduleNext() {
        if (!running) {
            return;
        }
        next = executor.schedule(this::advance, Math.max(decoder.getNextDelay(), 10), TimeUnit.MILLISECONDS);
    }

    private void advance() {
        synchronized (this) {
            if (!running) {
                return;
            }
            decoder.advance();
            frame = decoder.getNextFrame();
        }
        mainHandler.post(this::invalidateSelf);
        // Playback reschedules with no end, because the GIF's loop count is never read, so it
        // repeats until stop(). android-gif-drawable stops after the number of loops the file
        // gives.
        scheduleNext();
    }

    @Override
    public synchronized void stop() {
        running = false;
        if (next != null) {
            next.cancel(false);
            next = null;
        }
    }

    @Override
    public synchronized boolean isRunning() {
        return running;
    }

    @Override
    public int getIntrinsicWidth() {
        return frame != null ? frame.getWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return frame != null ? frame.getHeight() : -1;
    }

    @Override
    public void draw(Canvas canvas) {
        Bitmap current = frame;
        if (current != null) {
            canvas.drawBitmap(current, null, getBounds(), paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /** Fresh bitmaps and arrays for each frame. */
    private static final class Bitmaps implements GifDecoder.BitmapProvider {
        @Override
        public Bitmap obtain(int width, int height, Bitmap.Config config) {
            return Bitmap.createBitmap(width, height, config);
        }

        @Override
        public void release(Bitmap bitmap) {
        }

        @Override
        public byte[] obtainByteArray(int size) {
            return new byte[size];
        }

        @Override
        public void release(byte[] bytes) {
        }

        @Override
        public int[] obtainIntArray(int size) {
            return new int[size];
        }

        @Override
        public void release(int[] array) {
        }
    }
}
