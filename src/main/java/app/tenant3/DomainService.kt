package app.tenant3

import com.bytedance.ee.bear.domain.BearUrl

/** Reads the documents' links: which document a link names, and the host (with port) a link goes to. */
interface DomainService {
    /** The type and token of the document [url] names (both empty when it names none). */
    fun getBearUrl(url: String?): BearUrl

    /** [url]'s scheme, host and port (the link's origin); null when [url] has none. [fileType] is the document type the link is for. */
    fun getHostWithPort(url: String, fileType: Int?): String?
}
