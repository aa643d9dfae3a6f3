/*
 * Checks RichTextFileUtil.getRichTextCachePath. It finds the FileService through the app context,
 * takes that service's data directory and returns the absolute path of the named child under it.
 * The data directory is created if it does not exist yet, and a context without a FileService
 * makes the call throw.
 */
package richtext6

import android.app.Activity
import android.content.Context
import com.bytedance.ee.lark.infra.sandbox.context.IAppContext
import com.ss.android.lark.openplatform.common.file.FileService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RichTextFileUtilTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * An app context whose only working part is service lookup, answering every interface with the
     * given service or null.
     */
    private fun appContext(service: FileService?) = object : IAppContext {
        override fun getApplicationContext(): Context? = null
        override fun getCurrentActivity(): Activity? = null
        override fun getAppId() = "app"
        @Suppress("UNCHECKED_CAST")
        override fun <T> findServiceByInterface(serviceInterface: Class<T>): T? = service as T?
        override fun getExtra(key: String?): Any? = null
    }

    @Test
    fun theCachePathIsTheBizChildOfTheAppsDataDirWhichIsMadeWhenMissing() {
        val dataDir = File(folder.root, "data/app")
        val path = RichTextFileUtil.getRichTextCachePath(appContext(object : FileService {
            override fun getDataDir() = dataDir
        }), "richtext")

        assertEquals(File(dataDir, "richtext").absolutePath, path)
        // The call makes the data directory, two levels deep inside the temporary folder.
        assertTrue(dataDir.isDirectory)
    }

    /**
     * With no FileService the lookup gives null, and the call throws rather than returning a path.
     */
    @Test(expected = NullPointerException::class)
    fun anAppWithoutAFileServiceIsRefused() {
        RichTextFileUtil.getRichTextCachePath(appContext(null), "richtext")
    }
}
