/*
 * Covers smaller share rules, each against the Robolectric application context. PrefsCache stores
 * values under a type tag and converts them on read. OfficeLinkCopyHelper moves drive file links
 * under /drive by file type, and the Qzone channel needs an app id and rejects some content with
 * error codes. ShareFileResolver resolves ttfile paths only inside the app's data folder, and
 * TextMessageParser copies shared text into CommonShareData. Tests that change global state, such
 * as the QQ app id or the settings switch, set it back at the end.
 */
package share

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.bytedance.android.live.core.setting.v2.helper.SettingRaldeLio
import com.bytedance.ee.lark.infra.sandbox.context.IAppContext
import com.bytedance.ug.sdk.share.api.entity.ShareContent
import com.bytedance.ug.sdk.share.api.panel.ShareChannelType
import com.norriren.component.webapp_api.interfaces.IWebAppShareFileResolverService.ResolveResult.ErrorType
import com.ss.android.lark.biz.core.api.CommonShareData
import com.ss.android.lark.openplatform.common.file.FileService
import com.ss.android.lark.openplatform.common.file.LocalTTFileOperations
import com.ss.android.lark.openplatform.common.file.TTFileOperations
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import settings.cache.PrefsCache
import share.file.ShareFileResolver
import share.qzone.QzoneShareChannel
import share.text.TextMessageParser
import sharelink.OfficeLinkCopyHelper
import sharing.ShareManager
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ShareRulesTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun prefsCacheReadsAValueBackUnderTheTypeItWasWrittenAsOrConvertsIt() {
        val cache = PrefsCache(context, "share_prefs")
        // All puts go into one editor and are only stored when it commits. A null editor fails the
        // test.
        val editor = cache.edit()!!
        cache.put("count", 7, editor)
        cache.put("flag", "true", editor)
        cache.put("ratio", 1.5f, editor)
        editor.commit()
        val intType = Int::class.javaObjectType
        // Reads take the key, a default and the type to return.
        assertEquals(7, cache["count", 0, intType])
        // A String "true" comes back as a Boolean through its type tag.
        assertEquals(true, cache["flag", false, Boolean::class.javaObjectType])
        assertEquals(1.5f, cache["ratio", 0f, Float::class.javaObjectType])
        // A missing key returns the given default.
        assertEquals(3, cache["missing", 3, intType])

        // An object goes in as JSON; with the settings switch off, the default comes back as a fresh copy.
        val list = arrayListOf("a", "b")
        // The list comes back with equal contents.
        assertEquals(list, cache["list", list, ArrayList::class.java])
        // With the switch on, the very default instance comes back. The finally block turns the
        // switch off again for later tests.
        SettingRaldeLio.enabled = true
        try {
            assertTrue(cache["list", list, ArrayList::class.java] === list)
        } finally {
            SettingRaldeLio.enabled = false
        }

        // remove reports true, and it drops the value's type-tag entry as well as the value.
        assertTrue(cache.remove("count"))
        assertFalse("count" in cache)
        assertFalse("__origin_Type__count" in cache)
    }

    @Test
    fun officeLinksOfDriveFilesMoveUnderTheDrivePathAndOthersStay() {
        // For file type 12, a link whose path starts with /file gets /drive in front of it, and
        // the query is kept.
        assertEquals("https://h.example/drive/file/abc?x=1", OfficeLinkCopyHelper.transformDriveLink("https://h.example/file/abc?x=1", 12))
        // For file type 3, the same link stays as it is.
        assertEquals("https://h.example/file/abc", OfficeLinkCopyHelper.transformDriveLink("https://h.example/file/abc", 3))
        // Paths that are not under /file stay as they are, and empty input stays empty.
        assertEquals("https://h.example/docs/abc", OfficeLinkCopyHelper.transformDriveLink("https://h.example/docs/abc", 12))
        assertEquals("", OfficeLinkCopyHelper.getShareCopyUrl("", 12))
    }

    @Test
    fun theCopiedOfficeLinkKeepsItsPathAndQuery() {
        // The copy URL goes through the same drive rewrite.
        assertEquals("https://h.example/drive/file/abc?x=1", OfficeLinkCopyHelper.getShareCopyUrl("https://h.example/file/abc?x=1", 12))
    }

    @Test
    fun theQzoneChannelNeedsAnAppIdAndRefusesTextAndIncompletePages() {
        val content = ShareContent().apply { shareChanelType = ShareChannelType.QZONE; title = "t"; text = "body" }
        // Without a QQ app id the channel is not available.
        ShareManager.getInstance().setQqAppId(null)
        assertFalse(QzoneShareChannel(context).isAvailable(content))

        ShareManager.getInstance().setQqAppId("1010")
        val channel = QzoneShareChannel(context)
        // QQ is not installed on this device: the channel is not available.
        assertFalse(channel.matches(content))
        // Forcing isAvailable to true gets past the install check to the content checks. code()
        // exposes the protected errorCode.
        val open = object : QzoneShareChannel(context) {
            override fun isAvailable(content: ShareContent) = true
            fun code() = errorCode
        }
        assertFalse(open.matches(content))
        // Text content with a title is rejected with error code 10030.
        assertEquals(10030, open.code())
        assertFalse(open.matches(ShareContent().apply { imageUrl = "" ; targetUrl = "https://h.example/p" }))
        // An empty image URL with a target URL is rejected with 10021.
        assertEquals(10021, open.code())
        // The app id is cleared so other tests start without one.
        ShareManager.getInstance().setQqAppId(null)
    }

    @Test
    fun sharedFilesResolveInsideTheAppsDataFolderOnly() {
        // The data folder holds one readable file and one subfolder.
        val dataDir = File(context.filesDir, "app1").apply { mkdirs() }
        File(dataDir, "a.txt").writeText("hi")
        File(dataDir, "folder").mkdirs()
        // A stub app context: it supplies local file operations and a FileService whose data
        // folder is the one above. Every other service is null.
        val appContext = object : IAppContext {
            val operations = LocalTTFileOperations(this)
            override fun getApplicationContext(): Context = context
            override fun getCurrentActivity(): Activity? = null
            override fun getAppId() = "app1"
            override fun getExtra(key: String?): Any? = null

            @Suppress("UNCHECKED_CAST")
            override fun <T : Any?> findServiceByInterface(serviceInterface: Class<T>): T? = when (serviceInterface) {
                TTFileOperations::class.java -> operations as T
                FileService::class.java -> object : FileService { override fun getDataDir() = dataDir } as T
                else -> null
            }
        }
        val resolver = ShareFileResolver(appContext)
        val found = resolver.resolve("ttfile://user/a.txt")
        assertEquals("hi", found.file!!.readText())
        // A folder gives NOT_FILE, and a name that does not exist gives NOT_FOUND.
        assertEquals(ErrorType.NOT_FILE, resolver.resolve("ttfile://user/folder").errorType)
        assertEquals(ErrorType.NOT_FOUND, resolver.resolve("ttfile://user/none.txt").errorType)
        // Climbing out with ../ and plain absolute paths are both refused with CANNOT_READ, so
        // nothing is read outside the data folder.
        assertEquals(ErrorType.CANNOT_READ, resolver.resolve("ttfile://user/../../secret").errorType)
        assertEquals(ErrorType.CANNOT_READ, resolver.resolve("/etc/hosts").errorType)
    }

    @Test
    fun sharedTextGoesIntoTheCommonShareData() {
        val data = CommonShareData()
        val parser = TextMessageParser()
        // The text is read from this bundle key.
        parser.unserialize(context, Bundle().apply { putString("android.intent.lark.EXTRA_TEXT_OBJECT_TEXT", "hello") }, data)
        assertEquals("hello", data.content)
        // A bundle without the key overwrites the earlier content with null.
        parser.unserialize(context, Bundle(), data)
        assertNull(data.content)
    }
}
