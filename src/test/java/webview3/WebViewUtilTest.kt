/*
 * Tests WebViewUtil's host checks and the query parameters it adds to URLs; Robolectric supplies
 * android.net.Uri. In this test, isTrustedHost accepts hosts from the first list given to
 * HybridDomainUtils.setDomains and isInternalHost those from the second. tearDown empties both
 * lists after each test. appendCommonParams merges the common parameters with those returned by
 * the listeners registered in HybridRegistry.
 */
package webview3

import android.net.Uri
import app.hybrid.registry.HybridListener
import app.hybrid.registry.HybridRegistry
import com.bytedance.android.annie.card.base.HybridDomainUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Trusted hybrid pages and the parameters their URLs get. */
@RunWith(RobolectricTestRunner::class)
class WebViewUtilTest {
    @After
    fun tearDown() {
        HybridDomainUtils.setDomains(emptyList(), emptyList())
    }

    // A host is trusted when it is a listed domain or one of its subdomains, never a look-alike.
    @Test
    fun onlyListedDomainsAndTheirSubdomainsAreTrusted() {
        // docs.example.com falls under example.com in the first list but not under
        // corp.example.com, so isTrustedHost accepts it and isInternalHost refuses it.
        HybridDomainUtils.setDomains(listOf("example.com"), listOf("corp.example.com"))
        assertTrue(WebViewUtil.isTrustedHost("https://example.com/a"))
        assertTrue(WebViewUtil.isTrustedHost("https://docs.example.com/a"))
        // evilexample.com ends with the text example.com but not after a dot, and it must be
        // refused.
        assertFalse(WebViewUtil.isTrustedHost("https://evilexample.com/a"))
        // Text that does not parse to a host gives false instead of throwing.
        assertFalse(WebViewUtil.isTrustedHost("not a url"))
        assertTrue(WebViewUtil.isInternalHost("https://a.corp.example.com/"))
        assertFalse(WebViewUtil.isInternalHost("https://docs.example.com/"))
    }

    // Job: a trusted page's URL gets the common parameters (from the service registered at the
    // start) and the listeners' ones, never replacing its own and leaving blank ones out; other
    // pages' URLs stay as they are.
    @Test
    fun trustedPagesGetTheCommonParameters() {
        HybridDomainUtils.setDomains(listOf("example.com"), emptyList())
        // The listener gets the bizTag passed to appendCommonParams as its fourth argument, and
        // returns a value of one space for empty.
        HybridRegistry.register(HybridListener { _, _, _, bizTag -> mapOf("biz" to bizTag, "language" to "xx", "empty" to " ") })
        val url = Uri.parse(WebViewUtil.appendCommonParams("https://docs.example.com/p?language=fr", null, "docs"))
        assertEquals("android", url.getQueryParameter("device_platform"))
        // The URL already carries language=fr, so neither the common value nor the listener's xx
        // is added: exactly one value remains.
        assertEquals(listOf("fr"), url.getQueryParameters("language"))
        assertEquals("docs", url.getQueryParameter("biz"))
        // A value of one space counts as blank and is not appended.
        assertEquals(null, url.getQueryParameter("empty"))
        // A host outside the list comes back as the same string, unchanged.
        assertEquals("https://other.com/p", WebViewUtil.appendCommonParams("https://other.com/p", null, "docs"))
    }
}
