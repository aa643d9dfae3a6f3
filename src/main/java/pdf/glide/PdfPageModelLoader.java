/*
 * Plugs PDFPageModel into Glide's model-loading pipeline. Each request gets LoadData whose cache
 * key is the model itself and whose fetcher, a PdfPageDataFetcher built from that model, supplies
 * the PagePart that a PagePart decoder turns into a bitmap. Factory2 creates a fresh, stateless
 * loader whenever Glide asks for one.
 */
package pdf.glide;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bytedance.ee.bear.drive.view.preview.ttreader.pdf.tron.loader.PDFPageModel;
import com.bytedance.ee.plugin.common.ttpdfreader.PagePart;

public class PdfPageModelLoader implements ModelLoader<PDFPageModel, PagePart> {
    @Nullable
    @Override
    public LoadData<PagePart> buildLoadData(@NonNull PDFPageModel model, int width, int height,
                                            @NonNull Options options) {
        // Because the model is the key, its equals and hashCode decide cache hits; width and
        // height play no part.
        return new LoadData<>(model, new PdfPageDataFetcher(model));
    }

    @Override
    public boolean handles(@NonNull PDFPageModel model) {
        // Every model is accepted, so this loader is always used for PDFPageModel requests.
        return true;
    }

    public static class Factory2 implements ModelLoaderFactory<PDFPageModel, PagePart> {

        @NonNull
        @Override
        public ModelLoader<PDFPageModel, PagePart> build(
                @NonNull MultiModelLoaderFactory multiFactory) {
            return new PdfPageModelLoader();
        }

        /**
         * The loaders hold no shared state, so there is nothing to release.
         */
        @Override
        public void teardown() {

        }
    }
}
