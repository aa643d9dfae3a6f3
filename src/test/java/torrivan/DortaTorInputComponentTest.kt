/*
 * Drives the chat input component on a Robolectric fragment page: one fake object is registered in
 * the page's FragmentVContext under every input interface, together with template params, and then
 * the component is attached to the page view. Tests then call the send, speech and
 * instruction-observer callbacks the component registered, and check what follows: the preview
 * activity started, the shared input cache, a toast, the input text and hint, and the picture
 * panel's state. The page must be open before attach, since attach needs its view and context. The
 * action bar Koin module is loaded only by the picture panel test and unloaded after every test.
 */
package torrivan

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import actionbar.support.InstructionResult
import app.attachment.picker.AttachmentPanelView
import app.attachment.picker.SelectionSnapshot
import app.attachment.picker.SelectorState
import app.base.ui.TrackFragment
import app.fragmentcontext.FragmentVContext
import chat.view.ChatInputView
import com.ss.android.lark.R
import com.valreria.common.pollingconfig.api.PollingConfigService
import com.valreria.evdanix.actionbar.model.ActionBarInstructionItem
import com.valreria.evdanix.actionbar.model.ActionBarItem
import com.valreria.evdanix.actionbar.model.InputBoxContent
import com.valreria.evdanix.actionbar.model.InstructionConf
import com.valreria.evdanix.chat.actionbar.IActionBarService
import com.valreria.evdanix.chat.component.bottom.core.ICoreInputAbility
import com.valreria.evdanix.chat.component.bottom.core.speaker.TouchSpeakerView
import com.valreria.evdanix.instruction.ActionBarInstructionView
import com.valreria.evdanix.instruction.InstructionViewState
import com.valreria.evdanix.instruction.base.AbsInstructionWidget
import com.valreria.evdanix.instruction.base.PrinoNix
import com.valreria.mainbot.api.dortator.DortaTorBizInfo
import com.valreria.mainbot.api.dortator.DortaTorInputContent
import com.valreria.mainbot.api.dortator.DortaTorResource
import com.valreria.mainbot.api.dortator.DortaTorTemplateParams
import com.valreria.platform.model.creation.ResourceExt
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DortaTorInputComponentTest {
    /** The chat page the input is attached to. */
    class ChatPage : Fragment(), TrackFragment {
        /**
         * The component copies this value into the cached input's track params as
         * conversation_type, which the send test checks.
         */
        override val conversationType: String = "ai_code_artifact_page"

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View =
            inflater.inflate(R.layout.chat_layout, container, false)
    }

    /** The chat's input parts as the page registers them. */
    private class Input : ICoreInputAbility, ChatInputView, TouchSpeakerView, ActionBarInstructionView, AttachmentPanelView {
        /**
         * The typed text starts non-empty, so a cleared input (empty string) can be told apart
         * from a kept one.
         */
        var typed = "typed"
        /**
         * These hold the listeners the component registers during attach and stay null until then,
         * which is why tests force-unwrap them only after attach.
         */
        var send: ((ICoreInputAbility.OnSendParams) -> Boolean)? = null
        var asr: ((String) -> Boolean)? = null
        var observer: ((PrinoNix) -> Unit)? = null
        var hint: String? = null
        /**
         * Attachment states keyed by attachment id. The component reads them on send, and an entry
         * still uploading holds the send back.
         */
        override val downloadStates = MutableLiveData<Map<String, SelectionSnapshot>>(emptyMap())
        override fun getInputTakeOverHost(): ICoreInputAbility.InputTakeOverHost? = null
        override fun setInputMode(mode: Int) {}
        override fun setOnSendClickListener(listener: (ICoreInputAbility.OnSendParams) -> Boolean) { send = listener }
        override fun setCustomHint(customHint: String) {}
        /**
         * Clearing ignores clearDraft and just empties the typed text the tests read.
         */
        override fun clearText(clearDraft: Boolean) { typed = "" }
        override fun setText(text: String) { typed = text }
        override fun clearInput() {}
        override fun releaseInput() {}
        override fun setSpeakListener(listener: (Boolean) -> Unit) {}
        override fun setHintText(text: String) {}
        override fun setOnAsrResultInterceptor(interceptor: (String) -> Boolean) { asr = interceptor }
        override fun registerInstructionObserver(observer: (PrinoNix) -> Unit) { this.observer = observer }
        override fun onPanelReset() {}
        override fun onInputHintChanged(hint: String, source: String) { this.hint = hint }
    }

    /**
     * Instruction state whose target id, 15, matches the instruction item the action bar service
     * returns. Widget and instruction building throw because the tests only read the fields the
     * component writes into it.
     */
    private class PicturePanel : InstructionViewState() {
        override fun getTargetId() = 15
        override fun createWidgetView(context: Context): AbsInstructionWidget = throw UnsupportedOperationException()
        override fun buildInstruction(instruction: String?): InstructionResult = throw UnsupportedOperationException()
    }

    private val input = Input()
    private lateinit var activity: FragmentActivity
    private lateinit var page: ChatPage
    private val component = DortaTorInputComponent()
    /**
     * Default template whose biz info and track params the send test expects to find, merged with
     * the sent text, in the cached input. Its content is replaced by what is sent.
     */
    private val template = DortaTorInputContent(
        content = "a todo app",
        dortaTorBizInfo = DortaTorBizInfo(templateId = "t1", templateVersion = "3"),
        trackParams = hashMapOf("enter_method" to "chat_action_bar"),
    )
    /**
     * Action bar service whose item carries an instruction config for id 15 with max_num 4, plus a
     * placeholder. The picture panel test expects 4 as the instruction type and the placeholder as
     * the hint.
     */
    private val actionBar = module {
        single<IActionBarService> {
            object : IActionBarService {
                override fun getMainBotActionBarItem(templateId: Int) = ActionBarItem(
                    actionBarKey = "mini_artifact", templateId = templateId,
                    instructionConf = InstructionConf(
                        listOf(ActionBarInstructionItem(15, "{\"max_num\":4}")), InputBoxContent(placeholder = "Describe your app"),
                    ),
                )

                override fun setCompatDeprecateForbidUnnecessaryConversationRefresh(forbid: Boolean) {}
            }
        }
    }

    @Before
    fun openChatPage() {
        // setup takes the activity through create, start and resume. commitNow adds the fragment
        // synchronously, so requireView works in attach right away.
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        page = ChatPage()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
    }

    @After
    fun close() = unloadKoinModules(actionBar)

    /**
     * Every interface is registered before attach because the component looks them up from the
     * page's context while attaching. The params add the template name and a preview URL whose
     * host the send test checks.
     */
    private fun attach(template: DortaTorInputContent = this.template) {
        val context = FragmentVContext.getVContext(page)
        context.register(input, ICoreInputAbility::class.java)
        context.register(input, ChatInputView::class.java)
        context.register(input, TouchSpeakerView::class.java)
        context.register(input, ActionBarInstructionView::class.java)
        context.register(input, AttachmentPanelView::class.java)
        context.register(
            DortaTorTemplateParams(template, "Todo", "https://preview.invalid/artifact"), DortaTorTemplateParams::class.java,
        )
        component.attach(page, page.requireView())
    }

    @Test
    fun aSentInputIsCachedByRequestAndOpensTheProductPreview() {
        attach()
        // Returning true means the component took the text. It then starts the preview activity,
        // caches the input and clears the typed text.
        assertTrue(input.send!!(ICoreInputAbility.OnSendParams("a todo app with dates")))

        val opened = shadowOf(activity).nextStartedActivity
        // The request id travels both as an intent extra and as a query parameter of the preview
        // URL, and it is the key the cache uses for the sent input.
        val requestId = opened.getStringExtra("request_id")!!
        assertEquals(requestId, opened.data!!.getQueryParameter("request_id"))
        assertEquals("preview.invalid", opened.data!!.host)
        val sent = DortaTorInputCache.get(requestId)!!
        // The cached input takes the sent text as content but keeps the template's biz info, and
        // adds the conversation type and template name to its track params.
        assertEquals("a todo app with dates", sent.content)
        assertEquals("t1", sent.dortaTorBizInfo?.templateId)
        assertEquals("ai_code_artifact_page", sent.trackParams?.get("conversation_type"))
        assertEquals("Todo", sent.trackParams?.get("template_name"))
        assertEquals("", input.typed)
        // leaving the page drops the last request's input
        component.destroy()
        assertNull(DortaTorInputCache.get(requestId))
    }

    @Test
    fun anAttachmentStillUploadingKeepsTheInputAndWarns() {
        attach()
        // One attachment is completed and one is still uploading; the single uploading entry is
        // enough to hold the send back.
        input.downloadStates.value = mapOf(
            "a" to SelectionSnapshot("a", SelectorState.Completed),
            "b" to SelectionSnapshot("b", SelectorState.Uploading),
        )
        // Send still returns true and consumes the tap, yet nothing opens. Idling the main looper
        // runs any work the component posted before the checks.
        assertTrue(input.send!!(ICoreInputAbility.OnSendParams("a todo app")))
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals("typed", input.typed)
        assertNotNull(ShadowToast.getLatestToast())
    }

    @Test
    fun aNameFilterKeepsThePreviewClosedButTheInputCached() {
        attach()
        var filtered: String? = null
        // The component puts this callback into the page's context during attach. A filter that
        // returns true receives the request id and keeps the preview closed, while the input is
        // still cached under that id.
        FragmentVContext.getVContext(page).get(NameFilterCallback::class.java)!!.addNameFilter { filtered = it; true }
        input.send!!(ICoreInputAbility.OnSendParams("a quiz"))

        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals("a quiz", DortaTorInputCache.get(filtered!!)?.content)
    }

    @Test
    fun speechIsSentOnlyWhenRecognisedAsText() {
        attach()
        // Empty recognised text is refused with false and sends nothing; non-empty text is sent
        // like typed text and opens the preview.
        assertFalse(input.asr!!(""))
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(input.asr!!("a drawing board"))
        assertNotNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun thePicturePanelTakesTheActionBarTemplateOrThePresetPictures() {
        // Only this test provides the action bar service. A template without biz info or resources
        // then fills the panel from the action bar item.
        loadKoinModules(actionBar)
        attach(DortaTorInputContent(content = "free"))
        val free = PicturePanel()
        input.observer!!(free)
        assertEquals("Describe your app", input.hint)
        assertEquals("free", input.typed)
        assertEquals(4, free.instructionType)
        assertTrue(free.isEnabled())

        val presets = DortaTorInputContent(
            dortaTorBizInfo = DortaTorBizInfo(templateId = "t2"),
            dortaTorResources = listOf(DortaTorResource("key-1", "https://img.invalid/1"), DortaTorResource("key-2", null)),
        )
        // Registering new params makes the observer read these instead, so the next panel is
        // filled from the preset pictures.
        FragmentVContext.getVContext(page).register(DortaTorTemplateParams(presets), DortaTorTemplateParams::class.java)
        val fromTemplate = PicturePanel()
        input.observer!!(fromTemplate)
        // With presets the instruction type is 1. The resource with a null URL is left out, and
        // extMap maps each kept URL back to its key: img 1 goes to key-1.
        assertEquals(1, fromTemplate.instructionType)
        assertEquals(listOf(ResourceExt("https://img.invalid/1")), fromTemplate.resources)
        assertEquals(mapOf("https://img.invalid/1" to "key-1"), fromTemplate.extMap)
    }

    @Test
    fun theInputIsOnOnlyWhenThePolledConfigSaysOne() {
        // The polled value "1" turns the input on; "true" does not.
        PollingConfigService.update(mapOf("mini_art_dg" to "1"))
        assertTrue(DortaTorInputComponent.isDortaTorEnabled())
        PollingConfigService.update(mapOf("mini_art_dg" to "true"))
        assertFalse(DortaTorInputComponent.isDortaTorEnabled())
    }
}
