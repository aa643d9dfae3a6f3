package renvilix.openfile

import com.bytedance.ee.bear.document.DocumentLoader

/**
 * Read-only view of the reporter that strategies receive.
 */
interface ReportContext {
    val documentLoader: DocumentLoader?
    val isDocMode: Boolean
    val traceId: String?
}
