/*
 * Pads the placeholder vertically by half the gap between the image view's height and 95dp, marks
 * the param as padded, and leaves stream opening to the inherited openStream.
 */
package thumbnail.provider

import android.view.View
import com.bytedance.ee.bear.thumbnail.ThumbGlideUrl
import com.ss.android.lark.utils.UIHelper
import java.io.InputStream
import okhttp3.Response

class ImageViewPaddingProvider : ImgFileProvider() {

    companion object



    private fun getImageViewHeight(imageView: View?): Int {
        val params = imageView?.layoutParams
        return params?.height?: 0
    }



    override fun provide(url: ThumbGlideUrl?, response: Response?, isUrlEncrypted: Boolean): InputStream? {

        // vertical padding that centers a 95dp placeholder inside the view
        val paddingSize = (getImageViewHeight(url?.imageView)- UIHelper.dp2px(95f))/2
        // E.g. height 300px with 95dp = 285px gives (300-285)/2 = 7; no view gives a negative
        // value.
        return openStream(GetPlaceHolderParam(url, response, 0, paddingSize, 0, 0, isUrlEncrypted).apply {
            isPadded = true
        })

    }

}
