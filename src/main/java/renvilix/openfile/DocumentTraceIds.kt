/*
 * Returns the open-file trace id stored for a document; the reporter's doc-mode attach reads it
 * from here.
 */
package renvilix.openfile

import com.bytedance.ee.bear.document.DocViewModel

object DocumentTraceIds {
    fun getDocumentTraceId(docViewModel: DocViewModel): String? {
        return RenvilixOpenFileReportHelper.getOpenFileTraceId(docViewModel)
    }
}
