/*
 * Checks that `DumpJavaHeapAction` accepts a matching profile and passes `checkSafeMode`. Neither
 * step writes a new heap dump when the dump directory already holds a file named after that
 * profile's `hashCode`.
 */
package safemode.action

import android.app.Application
import app.safemode.monitor.JavaExceptionInfo
import com.norriren.component.safemode.v1.config.CrashProfile
import com.ss.android.lark.mivatro.storage.DiskStorageDirs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DumpJavaHeapActionTest {
    @Test
    fun aProfileThatWasDumpedBeforeIsNotDumpedAgain() {
        val context = RuntimeEnvironment.getApplication() as Application
        val info = JavaExceptionInfo(IllegalStateException("boom"), Thread.currentThread(), 0L, "7.1", 0, 35, "main")
        val profile = CrashProfile(throwableClassName = "java.lang.IllegalStateException", clazzName = javaClass.name, methodName = "aProfileThatWasDumpedBeforeIsNotDumpedAgain")
        val dir = File(DiskStorageDirs.getStoragePath(context) + "heap_dump/").apply { mkdirs() }
        // A file whose name begins with the profile's `hashCode` and an underscore stands for an
        // earlier dump.
        val earlier = File(dir, "${profile.hashCode()}_20240101-093000.hprof").apply { writeText("dump") }

        val action = DumpJavaHeapAction()
        assertTrue(action.handleCrashProfiles(info, listOf(profile)))
        assertTrue(action.checkSafeMode(info, context))
        // Only the earlier file remains: no new dump was written and the old one was kept.
        assertEquals(listOf(earlier.name), dir.list()!!.toList())
    }
}
