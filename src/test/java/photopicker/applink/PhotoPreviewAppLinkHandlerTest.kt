/*
 * Tests the app link handler registered for the photo picker open path. It reads a JSON list of
 * files from the link's query, turns each entry into a preview photo and starts the preview
 * activity with that list. The tests take the started intent, build the preview activity from it
 * and check what it shows: the current index, each photo's load model, the save, edit and OCR
 * flags, and how unknown or malformed entries are handled. Every preview started is kept so that
 * teardown can destroy it along with the launcher.
 */
package photopicker.applink

import android.content.Intent
import android.net.Uri
import org.robolectric.RuntimeEnvironment
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.Screens
import com.ss.android.lark.applink.AppLink
import com.ss.android.lark.image.entity.AvatarImage
import com.ss.android.lark.image.entity.DocImage
import com.ss.android.lark.widget.photo.preview.PhotoPreviewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class PhotoPreviewAppLinkHandlerTest {
    private val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
    private val activity = controller.get()
    /**
     * getValue fails setup at once if the plugin map has no handler for this path.
     */
    private val handler = PhotoPickerLinkPlugin().getPlugins(activity).getValue("/client/photo_picker/open")

    private val previews = ArrayList<ActivityController<PhotoPreviewActivity>>()

    @After
    fun tearDown() {
        previews.forEach { it.pause().stop().destroy() }
        controller.pause().stop().destroy()
    }

    private fun link(files: String?, vararg query: Pair<String, String>): AppLink {
        val builder = Uri.parse("app://client/photo_picker/open").buildUpon()
        // When files is null the parameter is left out entirely, so a link without it can be
        // tested.
        files?.let { builder.appendQueryParameter("files", it) }
        query.forEach { builder.appendQueryParameter(it.first, it.second) }
        return AppLink(builder.build().toString())
    }

    private fun startedPreview(): PhotoPreviewActivity? {
        // Returns null when nothing was started; otherwise the intent must target the preview
        // activity.
        val intent: Intent = shadowOf(activity).nextStartedActivity ?: return null
        assertEquals(PhotoPreviewActivity::class.java.name, intent.component!!.className)
        // The preview is built from the captured intent, since no activity is started on its own
        // here.
        return Robolectric.buildActivity(PhotoPreviewActivity::class.java, intent).setup().also { previews.add(it) }.get()
    }

    @Test
    fun theLauncherLinkOpensThePreviewAtItsPosition() {
        activity.open(Screens.find("Photo preview link")!!)
        val preview = startedPreview()!!.preview!!
        // The launcher link opens on its second photo.
        assertEquals(1, preview.currentIndex)
        assertEquals(listOf(7, 4), preview.photos.map { it.type })
        assertEquals("doc-token", (preview.photos[0].loadModel as DocImage).token)
        val avatar = preview.photos[1].loadModel as AvatarImage
        assertEquals(listOf("avatar-key", "user-id", 640), listOf(avatar.key, avatar.entityId, avatar.width))
    }

    @Test
    fun theLaunchersPhotoPreviewShowsTheLocalPhotosFromTheFirst() {
        activity.open(Screens.find("Photo preview")!!)
        val page = startedPreview()!!
        assertEquals(2, page.findViewById<androidx.viewpager2.widget.ViewPager2>(com.ss.android.lark.R.id.media_preview_viewpager).adapter!!.itemCount)
        // Local photos load from files on disk, so the first load model is a non-empty file.
        assertTrue((page.preview!!.photos[0].loadModel as java.io.File).length() > 0)
        // The indicator counts from one, so the first of two photos reads 1 / 2.
        assertEquals("1 / 2", page.findViewById<android.widget.TextView>(com.ss.android.lark.R.id.media_preview_indicator_tips).text.toString())
    }

    @Test
    fun unknownEntriesAreSkippedAndAtMostTwentyShown() {
        val entries = (1..25).joinToString(",", "[", "]") { """{"type":"url","value":"https://img.test/$it.png"}""" }
        // Puts an entry of an unsupported type in front of the 25 url entries.
        val withUnknown = entries.replaceFirst("[", """[{"type":"video","value":"v"},""")
        assertTrue(handler.dispatch(activity, link(withUnknown, "save" to "true", "edit" to "true", "position" to "x")))
        val preview = startedPreview()!!.preview!!
        // The unsupported entry is skipped and the rest are cut to 20, so the first photo shown is
        // url 1.
        assertEquals(20, preview.photos.size)
        assertEquals("https://img.test/1.png", preview.photos[0].loadModel)
        // A position that is not a number gives index 0.
        assertEquals(0, preview.currentIndex)
        assertTrue(preview.saveEnabled && preview.editEnabled)
        // OCR stays off because the link does not ask for it.
        assertFalse(preview.ocrEnabled)
    }

    @Test
    fun aBadEntryKeepsWhatWasReadBeforeIt() {
        val files = """[{"type":"token","value":"t1"},{"type":"key_id","value":"no-separator"},{"type":"token","value":"t2"}]"""
        assertTrue(handler.dispatch(activity, link(files)))
        // Parsing stops at the key entry that has no separator but keeps t1, which was read before
        // it; t2 is dropped.
        assertEquals(listOf("t1"), startedPreview()!!.preview!!.photos.map { it.imageKey })
    }

    @Test
    fun aLinkWithoutFilesOrActivityIsRefused() {
        // A link without files is refused, and so is a context that is not an activity.
        assertFalse(handler.dispatch(activity, link(null)))
        assertFalse(handler.dispatch(RuntimeEnvironment.getApplication(), link("[]")))
        assertTrue(handler.dispatch(activity, link("[]")))
        // An empty list is accepted, but no preview is started for it.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
