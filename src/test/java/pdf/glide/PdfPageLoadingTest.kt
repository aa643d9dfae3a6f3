/*
 * Tests the Glide parts for PDF pages. PdfPageModelLoader keys its load data by the PDFPageModel
 * itself and fetches a PagePart, and PagePartBitmapDecoder turns a PagePart into a bitmap
 * resource. A missing file has to end in onLoadFailed.
 */
package pdf.glide

import android.graphics.Bitmap
import com.bumptech.glide.Priority
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bytedance.ee.bear.drive.view.preview.ttreader.pdf.tron.loader.PDFPageModel
import com.bytedance.ee.plugin.common.ttpdfreader.PagePart
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PdfPageLoadingTest {
    @Test
    fun aPageIsKeyedByItsModelAndAMissingFileFailsTheLoad() {
        // Page 0 of a path that does not exist, sized 100 by 140.
        val model = PDFPageModel("/no/such/file.pdf", 0, 100, 140)
        val loader = PdfPageModelLoader()
        val data = loader.buildLoadData(model, 100, 140, Options())!!
        // The model instance itself is the cache key.
        assertSame(model, data.sourceKey)
        var failure: Exception? = null
        data.fetcher.loadData(Priority.NORMAL, object : DataFetcher.DataCallback<PagePart> {
            override fun onDataReady(data: PagePart?) {}
            override fun onLoadFailed(e: Exception) { failure = e }
        })
        // The failure is already set when loadData returns.
        assertTrue(failure != null)
    }

    @Test
    fun aRenderedPageIsHandedToGlideAsItIs() {
        val bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
        // Despite the 1 by 1 request size, the resource hands back the very same bitmap.
        val resource = PagePartBitmapDecoder().decode(PagePart(0, bitmap), 1, 1, Options())
        assertSame(bitmap, resource!!.get())
    }
}
