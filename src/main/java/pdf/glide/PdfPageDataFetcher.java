/*
 * Serves Glide a PagePart for a PDFPageModel. loadData opens the file and renders the page
 * synchronously, then delivers the page index with the bitmap, or the exception. Nothing outlives
 * loadData, since the file, renderer and page all close within it.
 */
package pdf.glide;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.bytedance.ee.bear.drive.view.preview.ttreader.pdf.tron.loader.PDFPageModel;
import com.bytedance.ee.plugin.common.ttpdfreader.PagePart;

import java.io.File;

/** Draws one page of a local PDF file (Android's PdfRenderer) into a bitmap of the model's size. */
public class PdfPageDataFetcher implements DataFetcher<PagePart> {
    private final PDFPageModel model;

    public PdfPageDataFetcher(PDFPageModel model) {
        this.model = model;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super PagePart> callback) {
        // The resources close in reverse order: page first, then renderer, then descriptor.
        // PdfRenderer needs its page closed before it closes itself.
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(new File(model.getFilePath()), ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd);
             PdfRenderer.Page page = renderer.openPage(model.getPageIndex())) {
            // A size of zero or less falls back to the page's own size; for example, width 0 on a
            // 600-point-wide page gives a 600-pixel bitmap.
            int width = model.getWidth() > 0 ? model.getWidth() : page.getWidth();
            int height = model.getHeight() > 0 ? model.getHeight() : page.getHeight();
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // Without the white fill, parts of the page that nothing paints would stay
            // transparent.
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            callback.onDataReady(new PagePart(model.getPageIndex(), bitmap));
        } catch (Exception e) {
            callback.onLoadFailed(e);
        }
    }

    @Override
    public void cleanup() {
    }

    @Override
    public void cancel() {
    }

    @NonNull
    @Override
    public Class<PagePart> getDataClass() {
        return PagePart.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
