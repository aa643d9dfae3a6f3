package urlutils

import app.docs2.DocType2
import com.bytedance.ee.bear.domain.BearUrl

/** Checks on document links once taken apart. */
object UrlUtils2 {
    /** Whether [bearUrl] names a document of a known type (a token and a type other than the default). */
    @JvmStatic
    fun isEnabled(bearUrl: BearUrl?): Boolean =
        bearUrl != null && !bearUrl.token.isNullOrEmpty() && bearUrl.typeCode() != DocType2.DEFAULT.code()
}
