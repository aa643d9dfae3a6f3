/*
 * Tells a share-record address from a wiki address by comparing the parsed address's type with a
 * fixed string.
 */
package urls

import app.docs2.DocType2
import com.bytedance.ee.bear.domain.BearUrl

/** What kind of page a document address opens, read from its type. */
object UrlUtils2 {
    /** The address kind of a record shared on its own (opened as a share-record page). */
    const val SHARE_RECORD_TYPE = "record"

    /**
     * A null address or a null type gives false, as null never equals the constant.
     */
    @JvmStatic
    fun isShareRecordUrl(bearUrl: BearUrl?): Boolean = bearUrl?.type == SHARE_RECORD_TYPE

    @JvmStatic
    fun isWikiUrl(bearUrl: BearUrl?): Boolean = bearUrl?.type == DocType2.WIKI.typeName()
}
