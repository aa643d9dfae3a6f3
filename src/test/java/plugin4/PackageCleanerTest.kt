package plugin4

import app.webapp.context.WebAppContext
import com.ss.android.lark.openplatform.common.service.OpenPlatformServices
import com.ss.android.lark.openplatform.common.util.JsonUtils2
import com.ss.android.lark.openplatform.packagemanager.metapkg.PackageCallbackHelper
import com.ss.android.lark.openplatform.packagemanager.metapkg.pkg.IPkgDownloadInstallListener
import com.ss.android.lark.openplatform.packagemanager.metapkg.pkg.PackageEntity
import com.ss.android.lark.openplatform.packagemanager.metapkg.pkg.PackageStorageService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preload.PreLoadStateReporter

@RunWith(RobolectricTestRunner::class)
class PackageCleanerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val appContext = WebAppContext(app, "plugin-app").apply {
        registerService(PackageStorageService::class.java, PluginPackageConfig(this))
    }
    private val cleaner = PackageCleaner(appContext)
    private val events = mutableListOf<String>()
    private val listener = object : IPkgDownloadInstallListener {
        override fun onInstallPkgSuccess(i: Int, str: String, str2: String) { events.add("installed $str") }
        override fun onDownloading(i: Int, f: Float) {}
        override fun onDownloadSuccess(i: Int, z: Boolean) {}
        override fun onFailed(i: Int, str: String, str2: String) { events.add("failed $str2") }
    }

    private fun entity(version: String) = PackageEntity().apply { identifier = "plugin-1"; packageName = version }

    /** Puts the version's package on the device and loads it, which marks it used. */
    private fun install(version: String, type: Int = 0) {
        val file = cleaner.getPkgFile(app, entity(version))
        file.parentFile!!.mkdirs()
        file.writeText("package $version")
        cleaner.downloadAndInstallPackageFromNet(type, app, entity(version), 0, 0, listener)
        Thread.sleep(3)
    }

    @Test
    fun cleaningKeepsTheCapacityDroppingTheLeastRecentlyUsedVersionsNotInUse() {
        listOf("v1", "v2", "v3", "v4", "v5").forEach { install(it) }
        PreLoadStateReporter.reportUsing("plugin-1", "v1")

        cleaner.cleanPackages()

        val config = appContext.findServiceByInterface(PackageStorageService::class.java)!!
        val valid = JsonUtils2.getJsonObject(config.getPackageInfo("plugin-1"), "validVersions")
        assertEquals(setOf("v1", "v4", "v5"), valid.keys().asSequence().toSet())
        assertTrue(cleaner.getInstallRootDir(app, entity("v1")).exists())
        assertFalse(cleaner.getInstallRootDir(app, entity("v2")).exists())
        assertFalse(cleaner.getInstallRootDir(app, entity("v3")).exists())
    }

    @Test
    fun cleaningStopsWhenNoVersionOverCapacityCanBeRemoved() {
        app.getSharedPreferences("plugin_package_info", 0).edit()
            .putString("content", "{\"plugin-1\":{\"validVersions\":{\"v1\":1,\"v2\":2,\"v3\":3,\"v4\":4}}}").commit()

        cleaner.cleanPackages()

        val config = appContext.findServiceByInterface(PackageStorageService::class.java)!!
        assertEquals(4, JsonUtils2.getJsonObject(config.getPackageInfo("plugin-1"), "validVersions").length())
    }

    @Test
    fun aLocalPluginPackageGoesToTheWaitingCallbackAndAMissingOneFailsWithoutAServer() {
        val paths = mutableListOf<String>()
        OpenPlatformServices.get(appContext).packageCallbackHelper.pendingState.callback =
            PackageCallbackHelper.ValueCallback2 { paths.add(it) }

        install("v1", type = 1)
        cleaner.downloadAndInstallPackageFromNet(1, app, entity("v9"), 0, 0, listener)

        assertEquals(listOf(cleaner.getPkgFile(app, entity("v1")).absolutePath), paths)
        assertEquals(listOf("installed plugin-1", "failed plugin-1"), events)
    }
}
