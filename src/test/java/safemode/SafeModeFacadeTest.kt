/*
 * Exercises `SafeModeFacade.enterSafeMode` with crash profiles kept per action name in
 * `SafeModeConfigManager`. A crash given to `RuntimeFacade.handleCrash` runs an action whose
 * profile matches the throwable class and a stack frame's class and method. A crash reported soon
 * after start runs the restart actions on the next `enterSafeMode`. The fetcher always reports
 * safe mode as on. Profiles and config are global, so `tearDown` empties the profile lists,
 * restores the config and puts back the thread's default uncaught exception handler saved before
 * the test.
 */
package safemode

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.bytedance.crash.Npth
import com.norriren.component.safemode.v1.config.CrashProfile
import com.norriren.component.safemode.v1.config.SafeModeConfigManager
import com.norriren.framework.callback.IGetDataCallback
import app.safemode.monitor.RuntimeFacade
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import safemode.action.CatchExceptionAction
import safemode.action.RuntimeDeleteSpecificFileAction
import safemode.action.RuntimeModifySpAction
import prefs.AppSharedPrefs
import safemode5.SafeModeStorage
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SafeModeFacadeTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Captured when the test instance is created, before any call to `enterSafeMode`.
     */
    private val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
    private val context: Context = RuntimeEnvironment.getApplication()
    private val fetcher = object : SafeModeStatusFetcher {
        override fun fetchSafeModeStatus(callback: IGetDataCallback<Boolean>) {
            callback.onSuccess(true)
        }
    }

    @After
    fun tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(previousHandler)
        SafeModeConfigManager.setCrashProfiles("RuntimeDeleteSpecificFileAction", emptyList())
        SafeModeConfigManager.setCrashProfiles("RestartDeleteSpecificFileAction", emptyList())
        SafeModeConfigManager.setCrashProfiles("CatchExceptionAction", emptyList())
        SafeModeConfigManager.config = SafeModeConfigManager.Config()
    }

    /**
     * Builds a profile for `IllegalStateException` from the given class and method, with
     * `externalInfo` naming the file a delete action removes. A null class or method leaves that
     * field unset.
     */
    private fun fileProfile(file: File, clazz: String? = null, method: String? = null) = CrashProfile(
        throwableClassName = "java.lang.IllegalStateException",
        clazzName = clazz, methodName = method,
        externalInfo = """{"filePath":"${file.path}"}"""
    )

    @Test
    fun runtimeCrashMatchingAProfileRunsItsAction() {
        val file = tmp.newFile("cache")
        SafeModeConfigManager.setCrashProfiles(
            "RuntimeDeleteSpecificFileAction",
            listOf(fileProfile(file, javaClass.name, "runtimeCrashMatchingAProfileRunsItsAction"))
        )
        SafeModeFacade.enterSafeMode(context, listOf(RuntimeDeleteSpecificFileAction()), fetcher)
        // Another crash type leaves the file; the matching one deletes it, yet is not recoverable.
        assertFalse(RuntimeFacade.handleCrash(Thread.currentThread(), IllegalArgumentException("x")))
        assertTrue(file.exists())
        // This exception is created in this test method, so its stack has a frame matching the
        // profile's class and method.
        assertFalse(RuntimeFacade.handleCrash(Thread.currentThread(), IllegalStateException("boom")))
        assertFalse(file.exists())
    }

    @Test
    fun matchingCrashRewritesTheNamedPreferences() {
        SafeModeConfigManager.setCrashProfiles(
            "RuntimeModifySpAction",
            listOf(CrashProfile(
                clazzName = javaClass.name, methodName = "matchingCrashRewritesTheNamedPreferences",
                externalInfo = """{"spKey":"retries","spType":"globalSp","spValueType":"int","spValue":3}"""
            ))
        )
        SafeModeFacade.enterSafeMode(context, listOf(RuntimeModifySpAction()), fetcher)
        RuntimeFacade.handleCrash(Thread.currentThread(), IllegalStateException("boom"))
        assertEquals(3, AppSharedPrefs.getInstance().getInt("retries", 0))
        // `tearDown` does not clear this action's profiles, so the test clears them itself.
        SafeModeConfigManager.setCrashProfiles("RuntimeModifySpAction", emptyList())
    }

    @Test
    fun profileNeedsBothClassAndMethodOfAFrame() {
        val file = tmp.newFile("kept")
        SafeModeConfigManager.setCrashProfiles(
            "RuntimeDeleteSpecificFileAction", listOf(fileProfile(file, javaClass.name, null))
        )
        SafeModeFacade.enterSafeMode(context, listOf(RuntimeDeleteSpecificFileAction()), fetcher)
        RuntimeFacade.handleCrash(Thread.currentThread(), IllegalStateException("boom"))
        assertTrue(file.exists())
    }

    @Test
    fun backgroundCrashWithoutLoopIsTakenByCatchAction() {
        SafeModeConfigManager.setCrashProfiles(
            "CatchExceptionAction",
            listOf(CrashProfile(clazzName = javaClass.name, methodName = "backgroundCrashWithoutLoopIsTakenByCatchAction"))
        )
        SafeModeFacade.enterSafeMode(context, listOf(CatchExceptionAction()), fetcher)
        // The crash is attributed to a new thread named "worker" that was never started.
        // `CatchExceptionAction` takes it, and `handleCrash` returns true.
        assertTrue(RuntimeFacade.handleCrash(Thread("worker"), IllegalStateException("boom")))
    }

    @Test
    fun startUpCrashRunsTheRestartActionsAtTheNextStart() {
        val file = tmp.newFile("bad-db")
        // This profile names no class or method.
        SafeModeConfigManager.setCrashProfiles("RestartDeleteSpecificFileAction", listOf(fileProfile(file)))
        // A crash within an hour of start counts as a start-up crash, however long the tests before took.
        SafeModeConfigManager.config = SafeModeConfigManager.Config(startExceptionTimeGap = 3_600_000)
        SafeModeFacade.enterSafeMode(context, emptyList(), fetcher)
        assertTrue(file.exists())
        // The crash is reported through `Npth` while still within the start gap.
        Npth.reportJavaCrash(Thread.currentThread(), IllegalStateException("boom"))
        // The next start finds the start-up crash record and runs the first matching action.
        SafeModeFacade.enterSafeMode(context, emptyList(), fetcher)
        assertFalse(file.exists())
        // Removes the stored start-up crash record so later tests do not act on it.
        SafeModeStorage.putString("start_exception_key", null)
    }
}
