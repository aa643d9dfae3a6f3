/*
 * Exercises the creation page's image selector inside runBlocking, so the component's coroutines
 * run on the test's own scope. Templates and hidden flags arrive as flows; after observing one,
 * the test yields a few times so the collection finishes before state is read. An upload callback
 * fills the selector only when its path matches the image last selected; a stale upload leaves the
 * state as it was. The review call uses the review API from the Koin context, which has no server
 * here and fails.
 */
package com.valreria.uaigc.createpage.component.mediaselector.imageselector

import android.view.View
import app.attachment.picker.SelectorData
import app.attachment.picker.SelectorState
import app.upload.ResourceUploadResult
import attachment.AttachmentUiState
import com.ss.android.lark.passport.infra.widget.CommonTitleBar
import com.valreria.evdanix.resource.access.ResourceArtifact
import com.valreria.evdanix.resource.access.ResourceSource
import com.valreria.evdanix.view.actionbar.edit.InstructionPhotoTemplateWrapper
import com.valreria.evdanix.view.actionbar.edit.PhotoTemplateCreation
import com.valreria.uaigc.api.ReviewUgcImageApi
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException

/** The creation page's image selector: templates, a finished upload, hiding, the review. */
@RunWith(RobolectricTestRunner::class)
class ImageSelectorComponentTest {
    private val ctx = RuntimeEnvironment.getApplication()

    /**
     * Builds a template of the given type whose publish extra says whether the reference image is
     * public; its name is always "Portrait".
     */
    private fun template(type: Int, publicRefImage: Boolean?) = InstructionPhotoTemplateWrapper(
        InstructionPhotoTemplateWrapper.TemplateInfo(PhotoTemplateCreation(type, "Portrait", PhotoTemplateCreation.PublishExtra(publicRefImage))),
        null,
    )

    @Test
    fun aReferenceImageTemplateOffersReselectingAndAsksForARePushOfAPrivateImage() = runBlocking {
        val component = ImageSelectorComponent(ctx, this)
        // Type 3 asks for nothing: no re-push and no input text.
        component.observeTemplate(flowOf(template(3, false)))
        yieldAll()
        assertFalse(component.needRePush)
        assertNull(component.inputText)

        // Type 7 shows the selector view's second child. Since its image is not public, it also
        // sets needRePush and takes the template name as input text.
        component.observeTemplate(flowOf(template(7, false)))
        yieldAll()
        assertEquals(View.VISIBLE, component.selectorViewOf.getChildAt(1).visibility)
        assertTrue(component.needRePush)
        assertEquals("Portrait", component.inputText)
    }

    @Test
    fun aFinishedUploadFillsTheSelectorWithTheAttachmentButAStaleOneIsDropped() {
        var changes = 0
        lateinit var component: ImageSelectorComponent
        // Each runBlocking waits for the component's launched coroutines before the state below is
        // read.
        runBlocking {
            component = ImageSelectorComponent(ctx, this)
            component.addImageChangedListener { changes++ }
            component.onImageSelected("/sdcard/b.jpg", "id-b", "b.jpg", "tag", "a cat")
            // The upload reports a.jpg while b.jpg was selected, so it is stale: the state stays
            // Uploading and no change listener fires.
            component.onUploadSucceeded(null, "/sdcard/a.jpg", ResourceUploadResult("tos-a", "x-a", null))
        }
        assertEquals(SelectorState.Uploading, component.getUiStateFlow().value)

        runBlocking {
            component = ImageSelectorComponent(ctx, this)
            component.addImageChangedListener { changes++ }
            component.onImageSelected("/sdcard/b.jpg", "id-b", "b.jpg", "tag", "a cat")
            val artifact = ResourceArtifact(ResourceSource.LocalFileSource("/sdcard/b-local.jpg"), mapOf("face_detected" to "true"))
            // The matching upload fills the attachment. The keys come from the upload result and
            // the local origin path from the artifact's local source, not the selected path. The
            // width comes from the image result and the source text from the selection.
            component.onUploadSucceeded(artifact, "/sdcard/b.jpg", ResourceUploadResult("tos-b", "x-b", ResourceUploadResult.ImageResult(640, 480)))
        }
        val data = (component.getUiStateFlow().value as SelectorState.Filled).data as SelectorData.ImageSelectorData
        assertEquals("tos-b", data.mediaAttachment.tosKey)
        assertEquals("x-b", data.mediaAttachment.xFileId)
        assertEquals("/sdcard/b-local.jpg", data.mediaAttachment.localOriginPath)
        assertEquals(640L, data.mediaAttachment.imageUploadInfo?.width)
        assertEquals("a cat", data.mediaAttachment.sourceText)
        // The artifact's face_detected flag shows up as a risk check error.
        assertTrue(data.isRiskCheckError)
        assertEquals(AttachmentUiState.Uploaded, component.selectorViewOf.curState.value)
        // Only one change in total, because the stale upload on the first component added none.
        assertEquals(1, changes)
    }

    @Test
    fun hidingTheSelectorClearsTheTitleOnlyWhileThePreviewIsOn() = runBlocking {
        val component = ImageSelectorComponent(ctx, this)
        val title = CommonTitleBar(ctx).apply { setTitleText("Create") }
        component.chatLayoutHolder = ImageSelectorComponent.ChatLayoutHolder(title)
        // A hidden value of true hides the view without a preview.
        component.observeHidden(flowOf(true))
        yieldAll()
        assertEquals(View.GONE, component.getView3().visibility)

        // With the preview on, going visible and then hidden again leaves the view gone and clears
        // the title text.
        component.previewState = ImageSelectorComponent.PreviewState(true)
        component.observeHidden(flowOf(false, true))
        yieldAll()
        assertEquals(View.GONE, component.getView3().visibility)
        assertEquals("", title.title.toString())
    }

    @Test
    fun withNoServerTheReviewOfAnUploadFails() = runBlocking {
        val component = ImageSelectorComponent(ctx, this)
        try {
            // With no server the review throws IOException; any other outcome fails the test.
            component.reviewUpload(ResourceUploadResult("tos-b", "x-b", null), GlobalContext.get().get<ReviewUgcImageApi>())
            fail("the review should fail")
        } catch (expected: IOException) {
        }
    }

    /**
     * Five yields give the flow collection, and whatever it launches, turns on the single
     * runBlocking thread.
     */
    private suspend fun yieldAll() = repeat(5) { kotlinx.coroutines.yield() }
}
