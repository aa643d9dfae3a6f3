/*
 * Checks when the web container's resource directory is removed. It writes a marker file under the
 * root from ChameleonResUpdateUtils and calls cleanResource three times in a row, each time
 * changing only the saved version.
 */
package webres.cleaner

import android.app.Application
import app.util4.VersionChecker
import app.util4.VersionInfo
import com.ss.android.lark.chameleonv2.container.webcontainer.res.resupdate.ChameleonResUpdateUtils
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The web container's resources are cleared once after an upgrade, never on a plain restart. */
@RunWith(RobolectricTestRunner::class)
class WebResCleanerTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    private fun resources() = ChameleonResUpdateUtils.getRootDir().toFile().apply {
        mkdirs()
        resolve("page.js").writeText("x")
    }

    @Test
    fun resourcesGoAfterAnUpgradeOnly() {
        val root = resources()
        WebResCleaner.cleanResource(context)
        assertTrue("the first run is no upgrade", root.exists())

        // Storing the current version name with "-old" appended makes the saved version differ
        // from the running one, which counts as an upgrade.
        VersionChecker(context).saveVersion(VersionInfo.getVersionName(context) + "-old")
        WebResCleaner.cleanResource(context)
        assertFalse(root.exists())

        // The directory is recreated, and it survives the next call only because the previous
        // clean recorded the current version.
        resources()
        WebResCleaner.cleanResource(context)
        assertTrue("a restart on the same version keeps them", root.exists())
    }
}
