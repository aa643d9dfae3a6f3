/*
 * Checks that PermissionErrorParser.extractBlockedUrl takes the url from a server error's body
 * when the error has the blocking code. It gives an empty string for other codes, for server
 * errors built without a body, and for HTTP errors. serverError runs a body through
 * NetErrorConfig.parse and returns the ServerErrorException it throws.
 */
package permission.error

import com.bytedance.ee.bear.contract.NetService
import net.NetErrorConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PermissionErrorParserTest {

    private fun serverError(body: String): Throwable =
        try {
            NetErrorConfig().parse(body)
            // Thrown outside the catch, so a body that parses without error fails the test.
            throw AssertionError("no server error")
        } catch (e: NetService.ServerErrorException) {
            e
        }

    @Test
    fun theBlockedPageComesFromTheServersErrorBody() {
        val error = serverError("""{"code":900004230,"msg":"blocked","url":"https://docs.example/blocked"}""")
        assertEquals("https://docs.example/blocked", PermissionErrorParser.extractBlockedUrl(error))
    }

    @Test
    fun otherErrorsAndBodiesWithoutAPageGiveNone() {
        assertEquals("", PermissionErrorParser.extractBlockedUrl(serverError("""{"code":5,"msg":"no"}""")))
        assertEquals("", PermissionErrorParser.extractBlockedUrl(NetService.ServerErrorException(5, "no")))
        assertEquals("", PermissionErrorParser.extractBlockedUrl(NetService.HttpErrorException(503, "down")))
    }
}
