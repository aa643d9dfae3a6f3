/*
 * Pairs an inserted text reference with its real value and optional rich media metadata for
 * caching.
 */
package textcache

import com.valreria.im.bean.IMMetaInfo
import com.valreria.im.bean.message.RichMediaMeta

data class InsertTextReferenceCache(val realValue: String,
                                    var reference: IMMetaInfo.InsertTextReference,
                                    val richMediaMeta: RichMediaMeta? = null)
