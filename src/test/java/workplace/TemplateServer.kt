/*
 * A local HTTP server that stands in for the template backend. Tests put a status and body per
 * path in answers, read per-path request counts from hits, and build template list entries and
 * low-code entries whose schema URLs point back at this server. Creating it starts the server,
 * points the app center host at it and clears the template cache, so each test that makes one
 * begins with no cached templates. stop must be called after the test.
 */
package workplace

import android.os.Looper
import com.ss.android.appcenter.business.helper.TemplateCacheManager
import com.ss.android.appcenter.business.net.networkv2.base.WPHostManager
import com.sun.net.httpserver.HttpServer
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress

/** A local HTTP server for the workplace's template requests: each path answers a status and a body. */
class TemplateServer {
    /**
     * The server reads this on its own thread for each request, so answers must be set before the
     * request is made.
     */
    val answers = HashMap<String, Pair<Int, String>>()
    val hits = java.util.concurrent.ConcurrentHashMap<String, Int>()
    /**
     * Port 0 lets the system choose a free port; base reads the chosen port back after binding.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val base get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/") { exchange ->
            hits.merge(exchange.requestURI.path, 1, Int::plus)
            // A path with no answer gets 404 and no body.
            val (status, body) = answers[exchange.requestURI.path] ?: (404 to "")
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("x-tt-logid", "log-1")
            // HttpServer takes -1 to mean no body, and a positive value as the exact body length.
            exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        WPHostManager.setHost(WPHostManager.Domain.OPEN_APPCENTER3, base)
        TemplateCacheManager.getInstance().clear()
    }

    fun list(json: String) {
        answers["/lark/workplace/api/GetMultiTypeTemplates"] = 200 to """{"code":0,"data":{"templateList":[$json]}}"""
    }

    /**
     * Registers a minimal page schema for the id and returns one list entry as JSON. A non-null
     * minClient adds a minClientVersion field inside lowCodeConfig.
     */
    fun lowCode(id: String, name: String, md5: String, minClient: String? = null): String {
        answers["/schema/$id"] = 200 to """{"schemaVersion":"1.0","root":{"type":"page"}}"""
        val min = if (minClient != null) ""","minClientVersion":"$minClient"""" else ""
        return """{"id":"$id","name":"$name","tplType":"low_code","lowCodeConfig":{"url":"$base/schema/$id","md5":"$md5"$min}}"""
    }

    fun stop() = server.stop(0)

    companion object {
        /** Runs the main looper until [done] holds (the template steps run on background threads). */
        fun waitFor(done: () -> Boolean) {
            // Polls for at most ten seconds, sleeping 20 ms between rounds, and fails the test if
            // the condition never holds.
            val end = System.currentTimeMillis() + 10_000
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                if (done()) return
                Thread.sleep(20)
            }
            throw AssertionError("timed out")
        }
    }
}
