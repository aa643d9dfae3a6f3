/*
 * Turns a PagePart into a Glide bitmap resource by wrapping the bitmap the part already holds; the
 * requested width, height and options are ignored. The resource is tied to Glide's bitmap pool for
 * the application, so Glide can return the bitmap to that pool when the resource is released.
 */
package pdf.glide;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bytedance.ee.plugin.common.ttpdfreader.PagePart;

import java.io.IOException;

import app.runtime2.AppContextHolder;

public class PagePartBitmapDecoder implements ResourceDecoder<PagePart, Bitmap> {
    @Override
    public Resource<Bitmap> decode(@NonNull PagePart source, int width, int height,
                                   Options options) throws IOException {
        // If getRenderedBitmap yields null, BitmapResource.obtain returns null rather than a
        // resource.
        return BitmapResource.obtain(source.getRenderedBitmap(),
                Glide.get(AppContextHolder.application).getBitmapPool());
    }

    @Override
    public boolean handles(@NonNull PagePart source, @NonNull Options options) throws IOException {
        // Accepts every PagePart regardless of options, so this decoder is never skipped for such
        // a source.
        return true;
    }
}
