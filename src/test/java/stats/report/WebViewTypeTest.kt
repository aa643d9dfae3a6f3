/*
 * Checks the names WebViewType gives. The first flag chooses between the tt_webview family and
 * sys_webview; the second adds the _inner suffix, but only within that family.
 */
package stats.report

import org.junit.Assert.assertEquals
import org.junit.Test

class WebViewTypeTest {
    @Test
    fun theSystemWebViewIsNeverReportedAsInner() {
        assertEquals("sys_webview", WebViewType.getWebViewTypeName(false, true))
        assertEquals("tt_webview_inner", WebViewType.getWebViewTypeName(true, true))
        assertEquals("tt_webview", WebViewType.getWebViewTypeName(true, false))
        assertEquals("tt_webview", WebViewType.getBasicWebViewTypeName(true))
    }
}
