/*
 * Each test gets a lazily built service and FragmentActivity and registers its callback on a bare
 * Fragment before that fragment is added. It then makes the request and answers it by hand through
 * Robolectric's shadow activity. The "flow_settings" preferences hold the file policy and the
 * album-saving switch. tearDown clears the account and the multimodal downgrade data because both
 * are global.
 */
package takepicture

import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.valreria.camera.api.params.OutputParam
import com.valreria.evdanix.chat.input.ChatInputService
import com.valreria.platform.model.album.AlbumSelectItem
import com.valreria.platform.model.album.AlbumSettingConfig
import com.valreria.platform.service.AccountService
import album.AlbumHelper
import androidx.lifecycle.ViewModelProvider
import app.photopicker.grid.GridItem
import photopicker.folder.MediaItem
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.R
import com.valreria.photopicker.v2.impl.MediaSelectorFragment
import com.valreria.photopicker.v2.impl.PhotoPickActivity
import com.valreria.photopicker.v2.impl.viewmodel.MediaGalleryLiveDataViewModel
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The chat's file, album, editor and save-to-album flows of [TakePictureService], through the services registered at the start. */
@RunWith(RobolectricTestRunner::class)
class TakePictureServiceTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val settings = context.getSharedPreferences("flow_settings", Context.MODE_PRIVATE)
    /**
     * Both are built on first use, after any account or settings a test writes before touching
     * them.
     */
    private val service by lazy { TakePictureService() }
    private val activity: FragmentActivity by lazy { Robolectric.buildActivity(FragmentActivity::class.java).setup().get() }
    /**
     * Result callbacks must be registered while this fragment is not yet added, so tests register
     * first and call addFragment() afterwards.
     */
    private val fragment = Fragment()

    private fun addFragment() {
        // commitNow attaches the fragment synchronously, so it is ready before any request is
        // made.
        activity.supportFragmentManager.beginTransaction().add(fragment, "chat").commitNow()
    }

    @After
    fun tearDown() {
        AccountService.update(null, false)
        ChatInputService.multimodalDowngradeData = null
    }

    @Test
    fun pickedFilesComeBackFromTheFilePickerNarrowedByThePolicy() {
        AccountService.update("u1", false)
        // An allowlist that permits only PDF files.
        settings.edit().putString("upload_file_policy", """{"mode":"allowlist","type_identifiers":["application/pdf"]}""").commit()
        var picked: List<Uri>? = null
        service.registerMultiFilePicker(fragment, { picked = it }, {})
        addFragment()

        service.takeMultipleFiles(fragment, includeImage = true, includeAudio = false, onlyAudio = false)

        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        assertTrue(request.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false))
        assertArrayEquals(arrayOf("application/pdf", "image/*"), request.intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES))
        val a = Uri.parse("content://files/a")
        val b = Uri.parse("content://files/b")
        // Two URIs in clipData, the form a multiple pick takes, and both reach the callback in
        // their order.
        val answer = Intent().apply { clipData = ClipData.newRawUri("a", a).apply { addItem(ClipData.Item(b)) } }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, answer)
        assertEquals(listOf(a, b), picked)
    }

    @Test
    fun aGuestGetsTheSignInPageAndADowngradedFileInputOpensNoPicker() {
        // With no signed-in user, the file request goes to sign-in instead of a picker.
        AccountService.update(null, false)
        addFragment()
        service.takeSingleFile(fragment, includeImage = false, includeAudio = false, onlyAudio = true)
        shadowOf(Looper.getMainLooper()).idle()
        // No picker: the launcher opens the sign-in page.
        val signIn = Robolectric.buildActivity(LauncherActivity::class.java, shadowOf(activity).nextStartedActivityForResult.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The launcher opened with that intent shows the verify-code page in its screen container.
        assertTrue(signIn.supportFragmentManager.findFragmentById(R.id.screen_container) is verifycode.VerifyCodeFragment2)
        // The sign-in intent was the only request, and no picker follows it.
        assertNull(shadowOf(activity).nextStartedActivityForResult)

        AccountService.update("u1", false)
        // A signed-in user with fileDowngrade set to 1 still gets no request at all.
        ChatInputService.multimodalDowngradeData = ChatInputService.MultimodalDowngradeData(fileDowngrade = 1)
        service.takeSingleFile(fragment, includeImage = false, includeAudio = false, onlyAudio = true)
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }

    @Test
    fun theAlbumOpensItsPickPageAndThePickGoesToTheObserver() {
        addFragment()
        var got: AlbumSelectItem? = null
        // Registers the observer that receives the picked album item.
        service.pickAlbumItem(fragment, "chat", {}) { got = it }

        service.openAlbum(fragment, AlbumSettingConfig())

        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PhotoPickActivity::class.java.name, request.intent.component?.className)
        // The album config travels as a serializable extra, together with the "chat" source.
        assertTrue(request.intent.getSerializableExtra("extra.album.config") is AlbumSettingConfig)
        assertEquals("chat", request.intent.getStringExtra(AlbumHelper.EXTRA_FROM))
        // On the pick page: an item selected in the grid, then its send.
        val page = Robolectric.buildActivity(PhotoPickActivity::class.java, request.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The pick page holds one fragment, whose only child is the media selector.
        val selector = page.supportFragmentManager.fragments.single().childFragmentManager.fragments.single() as MediaSelectorFragment
        // Selection goes through the view model scoped to the selector's parent fragment, the same
        // one the selector reads from.
        ViewModelProvider(selector.requireParentFragment())[MediaGalleryLiveDataViewModel::class.java]
            .selectionManager.select(Uri.parse("content://media/1").let { GridItem(it, MediaItem(uri = it, mimeType = "image/jpeg")) })
        selector.binding!!.mediaListConfirm.performClick()
        assertTrue(page.isFinishing)
        // The page's result code and intent are fed back as the answer to the original request.
        shadowOf(activity).receiveResult(request.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        assertEquals("content://media/1" to "image/jpeg", got?.uri to got?.mimeType)
    }

    @Test
    fun theEditorsResultNamesTheOriginalItWasMadeFrom() {
        var edited: List<Any?>? = null
        service.registerEditPhotoLauncher(fragment, { origin, path, marked, cropped -> edited = listOf(origin, path, marked, cropped) }, {})
        addFragment()

        // The edit starts from the cache copy, while "/camera/photo.jpg" is named as the original
        // it was made from.
        service.editPhoto(fragment, "/cache/photo.jpg", "/camera/photo.jpg", isShowSave = true, uiConfig = null, isAllowCrop = true)

        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_EDIT, request.intent.action)
        val result = Intent().putExtra("KEY_EDIT_RESULT", OutputParam("/cache/edited.jpg", OutputParam.ImageParam(true, false)))
        shadowOf(activity).receiveResult(request.intent, 300000, result)
        // The callback gets the original path rather than the edited input, then the output path
        // and the two image flags from OutputParam in order.
        assertEquals(listOf("/camera/photo.jpg", "/cache/edited.jpg", true, false), edited)
    }

    @Test
    fun onlySentCameraPicturesOfOrdinaryMessagesAreSavedToTheAlbum() {
        // Album saving is switched on.
        settings.edit().putBoolean("save_enabled", true).commit()
        val picture = File(context.cacheDir, "camera.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val shown = context.getSharedPreferences("latest_photo_keys", Context.MODE_PRIVATE)
        // Robolectric has no MediaStore provider: the album's first new image takes this stream.
        val album = java.io.ByteArrayOutputStream()
        shadowOf(context.contentResolver).registerOutputStream(Uri.parse("${android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), album)
        // Links the sent path "/send/a.jpg" to the camera picture, whose bytes are what reach the
        // album.
        service.updateCompressPreview("/send/a.jpg", picture.path)

        // The first call carries edu params for a homework correction scene. The second names the
        // same file inside a nested path list, next to a null entry and an item without a path.
        service.saveLocalPathsToAlbum(mapOf("edu_params" to """{"scene":"homework_correction"}"""), listOf("send_image_local_path" to "/send/a.jpg"))
        service.saveLocalPathsToAlbum(null, listOf(null, "nested_file_local_path_list" to """[{"path":"/send/a.jpg"},{}]"""))

        // The save finishes away from the test body, so this polls up to 100 times, 20 ms apart
        // (about 2 s), draining the main looper each time until the shown set appears.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (shown.getStringSet("shown", null) != null) break
            Thread.sleep(20)
        }
        assertEquals(1, shown.getStringSet("shown", null)?.size)
        // Exactly one image was recorded, and the album stream holds the camera file's three
        // bytes.
        assertArrayEquals(byteArrayOf(1, 2, 3), album.toByteArray())
        // A picture is saved once: the same sent file again finds nothing to save.
        assertTrue(com.ss.android.ugc.aweme.framework.services.ServiceManager.get()
            .getService(com.valreria.camera.api.IFlowCamera::class.java)!!.saveCapturedImage2Album(listOf("/send/a.jpg"))!!.isEmpty())
    }
}
