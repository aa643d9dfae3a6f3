/*
 * Covers three resource-loading helpers. ResponseBytes reads a ResourceResponse body and works out
 * its length. InterceptorProvider picks a ResourceInterceptor for an engine. ResourceStreamLoader
 * opens a cached image file recorded in CacheManager2. Responses are faked with a stream and
 * headers, and either may be null.
 */
package resource

import app.resource4.CacheManager2
import engine.ComponentProvider
import network.ResourceResponse
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import resource.intercept.InterceptorProvider
import resource.intercept.ResourceInterceptor
import resource.stream.ResourceStreamLoader
import java.io.ByteArrayInputStream
import java.io.File
import java.io.InputStream

@RunWith(RobolectricTestRunner::class)
class ResourceLoadingTest {
    private fun response(body: InputStream?, headers: Map<String, List<String>>?) = object : ResourceResponse {
        override fun getContentStream() = body
        override fun getHeaders() = headers
    }

    @Test
    fun aResponseIsReadWholeAndItsLengthFallsBackToItsHeader() {
        val body = "hello".toByteArray()
        assertArrayEquals(body, ResponseBytes.readBytes(response(ByteArrayInputStream(body), null)))

        // A stream with no bytes, so any length has to come from the headers.
        val empty = object : InputStream() {
            override fun read() = -1
        }
        // The content-length header value 12 is used when the stream itself gives nothing.
        assertEquals(12, ResponseBytes.getAvailableLength(response(empty, mapOf("content-length" to listOf("12")))))
        // No stream and no headers give 0 rather than an error.
        assertEquals(0, ResponseBytes.getAvailableLength(response(null, null)))
    }

    @Test
    fun anEngineGivesItsOwnInterceptorAndAnyOtherTheNoOpOne() {
        // Delegates everything to NO_OP but is a separate object, so assertSame can tell the two
        // apart.
        val own = ResourceInterceptor.NO_OP.let { object : ResourceInterceptor by it {} }
        val engine = object : ComponentProvider {
            @Suppress("UNCHECKED_CAST")
            override fun <T : Any?> get(type: Class<T>): T? = if (type == ResourceInterceptor::class.java) own as T else null
        }
        assertSame(own, InterceptorProvider.getInterceptor(engine))
        // A plain object, not a ComponentProvider, falls back to NO_OP.
        assertSame(ResourceInterceptor.NO_OP, InterceptorProvider.getInterceptor(Any()))
    }

    @Test
    fun aCachedImageOpensFromItsFileWhateverTheQuery() {
        val context = RuntimeEnvironment.getApplication()
        val file = File(context.cacheDir, "img.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val empty = File(context.cacheDir, "empty.png").apply { writeBytes(ByteArray(0)) }
        // Files are registered by URL, and each record points at the file's path.
        CacheManager2.getInstance().putFileInfo("https://docs/img.png", file.path, null)
        CacheManager2.getInstance().putFileInfo("https://docs/empty.png", empty.path, null)

        // The ?v=2 query is ignored when the URL is looked up.
        ResourceStreamLoader.openLocalImageStream(context, "https://docs/img.png?v=2")!!.use {
            assertArrayEquals(byteArrayOf(1, 2, 3), it.readBytes())
        }
        assertNull("an empty file counts as missing", ResourceStreamLoader.openLocalImageStream(context, "https://docs/empty.png"))
        // A URL with no cache record gives null.
        assertNull(ResourceStreamLoader.openLocalImageStream(context, "https://docs/other.png"))
    }
}
