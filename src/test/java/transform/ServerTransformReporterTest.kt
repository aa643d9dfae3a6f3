/*
 * Tests the reporter of a server-side conversion. Each start and result reaches the context's
 * reporter as stage, result, file type, extension and size, and reaches the callback as a status.
 * The test expects 1 for a start, 3 for success and 4 for failure, with one result per start.
 */
package transform

import app.preview3.FileModel
import com.bytedance.ee.bear.drive.loader.download.platform.abs.IDownloader.TransStatus
import drive.download2.DownloadContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServerTransformReporterTest {
    private val stages = mutableListOf<String>()
    private val statuses = mutableListOf<TransStatus>()
    private val reporter = ServerTransformReporter(
        DownloadContext(
            FileModel("doc", "docx", 2048L),
            DownloadContext.Components(DownloadContext.Reporter { stage, result, _, type, ext, size -> stages += "$stage:$result:$type:$ext:$size" }),
            DownloadContext.Callback { statuses += it },
        )
    )

    @Test
    fun aConversionReportsItsStartAndOneResult() {
        reporter.onTransformStart()
        reporter.onTransformSuccess()
        // A result after the first one, or without a start, is dropped.
        reporter.onTransformFailed()
        assertEquals(listOf("server_transform:1:doc:docx:2048", "server_transform:3:doc:docx:2048"), stages)
        assertEquals(listOf(TransStatus.TRANSFORMING, TransStatus.TRANSFORM_COMPLETED), statuses)
        // A new start opens another round, so the failure after it is reported.
        reporter.onTransformStart()
        reporter.onTransformFailed()
        assertEquals("server_transform:4:doc:docx:2048", stages.last())
        assertEquals(TransStatus.TRANSFORM_FAILED, statuses.last())
    }
}
