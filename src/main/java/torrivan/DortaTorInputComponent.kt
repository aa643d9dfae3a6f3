/*
 * Turns the shared chat input into a one-shot prompt box that hands the typed or spoken text, plus
 * any picked images, to a product preview page. onViewCreated registers a ChatFragmentHost and
 * this component as NameFilterCallback, then setupComponents reconfigures the resolved input,
 * speaker, attachment and instruction views. Send clicks and non-empty speech results both go
 * through onSend. onSend checks that attachments are ready, builds a DortaTorInputContent with
 * tracking params, stores it in DortaTorInputCache under a fresh request id, reports it, and
 * either gives the id to sendInterceptor or opens DortaTorProductRouter. lastRequestId, prinoNix,
 * sendInterceptor and inputText carry state between these calls.
 */
package torrivan

import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import app.attachment.picker.AttachmentPanelView
import app.attachment.picker.SelectionSnapshot
import app.attachment.picker.SelectorState
import app.base.text.watchImeInsets
import app.base.ui.TrackFragment
import app.fragmentcontext.FragmentVContext
import app.fragmentcontext.VContextResolver
import app.ui.binding.ChatLayoutBinding
import artifact.ArtifactReporter
import artifact.ReportParamExtractor
import chat.view.ChatFragmentHost
import chat.view.ChatInputView
import chat.view.ChatLayoutHolder
import com.valreria.evdanix.actionbar.model.ActionBarInstructionItem
import com.valreria.evdanix.actionbar.model.ActionBarInstructionMultiMediaTemplateItem
import com.valreria.evdanix.actionbar.model.InstructionConf
import com.valreria.evdanix.chat.actionbar.IActionBarService
import com.valreria.evdanix.chat.component.bottom.core.ICoreInputAbility
import com.valreria.evdanix.chat.component.bottom.core.speaker.TouchSpeakerView
import com.valreria.evdanix.instruction.ActionBarInstructionView
import com.valreria.evdanix.instruction.InstructionHost
import com.valreria.evdanix.instruction.InstructionViewState
import com.valreria.evdanix.instruction.base.PrinoNix
import com.valreria.evdanix.dortator.product.DortaTorProductRouter
import com.valreria.common.pollingconfig.api.PollingConfigService
import com.valreria.im.bean.message.NestedFileContent
import com.valreria.mainbot.api.dortator.DortaTorInputContent
import com.valreria.mainbot.api.dortator.DortaTorProductParams
import com.valreria.mainbot.api.dortator.DortaTorResource
import com.valreria.mainbot.api.dortator.DortaTorTemplateParams
import com.valreria.mainbot.impl.R
import com.valreria.platform.model.creation.ResourceExt
import com.valreria.utils.StringUtils2
import com.valreria.utils.ViewUtils2
import com.valreria.utils.logger.FLogger
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import component2.ContentViewComponent
import serialization.JsonHelper
import toast3.ToastUtils
import view.ApiProxy
import java.util.UUID

/**
 * 迷你产物输入组件，发送后跳转产物预览页面
 * */
class DortaTorInputComponent : ContentViewComponent(), NameFilterCallback {
    /**
     * Id of the most recent send. It is empty until the first send and is reused for the cache
     * key, reporting, the interceptor, the router and the cleanup in onDestroyed.
     */
    private var lastRequestId: String = ""
    private val logTag = "DortaTorInputComponent"
    /**
     * Set through setInputText. When non-empty it takes the place of the action bar placeholder in
     * inputHint.
     */
    private var inputText: String? = null
    override var contentViewId: Int = R.id.chat_root
    override fun onViewCreated(view: View) {
        VContextResolver.resolve(this).register(object : ChatFragmentHost {
            // Each read binds getContentView() again and returns a new RootLayoutHolder, so no
            // binding is kept between reads.
            override val layoutHolder: ChatLayoutHolder
                get() {
                    val binding = ChatLayoutBinding.bind(getContentView())
                    val root = binding.chatRoot
                    return RootLayoutHolder(binding, root)
                }
        }, ChatFragmentHost::class.java)
        // Registered in the fragment's context so that addNameFilter calls made through
        // NameFilterCallback land on this instance.
        FragmentVContext.getVContext(FragmentVContext.getFragmentOf(this))
            .register(this, NameFilterCallback::class.java)
        // Runs after both registrations, and the lazy views below are first read inside it.
        setupComponents()
    }

    /**
     * Each lazy is resolved on first read and may be null, which is why every use goes through a
     * safe call.
     */
    private val inputAbility by lazy { resolveInput<ICoreInputAbility>() }
    private val prinoNixHost by lazy { resolveInput<InstructionHost>() }
    private val chatComponent by lazy { resolveInput<ChatInputView>() }
    /**
     * Null whenever inputAbility is null, because it is read from it.
     */
    private val coreInputView by lazy { inputAbility?.getInputTakeOverHost() }
    private val instructionCallback by lazy { resolveInput<ActionBarInstructionView>() }
    private val speakerController by lazy { resolveInput<TouchSpeakerView>() }
    private val attachmentStore by lazy { resolveInput<AttachmentPanelView>() }

    companion object {
        /**
         * True only when the polling config map holds "1" under "mini_art_dg". A missing config or
         * key gives false.
         */
        fun isDortaTorEnabled(): Boolean {
            val configs = PollingConfigService.getConfigOrCache()?.value
            return configs?.get("mini_art_dg") == "1"
        }
    }

    private fun setupComponents() {
        coreInputView?.setForceAudioInputEnable(true)
        coreInputView?.setDisableCreationActionEntrance(true)
        coreInputView?.setSpeakerAsrOnly(true)
        coreInputView?.setOverrideActionEntranceIcon(true)
        inputAbility?.setInputMode(8)
        chatComponent?.clearInput()
        // The observer hands the instruction controller to onInstructionInitData, which stores it
        // in prinoNix for onSend to read attachments from.
        instructionCallback?.registerInstructionObserver { onInstructionInitData(it) }

        // Observed with the fragment as lifecycle owner. Each change only logs the current map.
        attachmentStore?.downloadStates?.let { downloadStates ->
            downloadStates.observe(FragmentVContext.getFragmentOf(this)) {
                logAttachmentStatus(downloadStates, it)
            }
        }

        // Every send click is routed to onSend through sendMessage.
        inputAbility?.setOnSendClickListener { sendMessage(it) }

        // 使用语音输入
        speakerController?.setOnAsrResultInterceptor {
            // A non-empty speech result is sent at once and reported as handled, and an empty one
            // returns false.
            handleAsrResult(it)
        }
        // 设置语音面板监听
        chatComponent?.releaseInput()
        // When the speech panel appears, action bar item 31 is pushed to the instruction host.
        // Hiding it does nothing.
        chatComponent?.setSpeakListener { visible -> showMainBotActionBar(visible) }
        // 监听键盘状态变化
        getContentView().findViewById<View>(R.id.input).watchImeInsets(onPanelVisibilityChanged = { visible ->
            trackInputVisibilityChange(visible)
        })

        // 全局布局监听回调，监听变化
        getContentView().viewTreeObserver.addOnGlobalLayoutListener { onGlobalLayoutChanged() }
        // 修改输入框Ui
        getContentView().findViewById<View>(R.id.input).background =
            ContextCompat.getDrawable(context, R.drawable.valreria_bg_mini_artifact_input)
    }

    private var isInputVisible = false

    /**
     * Runs on every layout pass of the content view. It hides the action bar container again
     * whenever something makes it visible.
     */
    private fun onGlobalLayoutChanged() {
        val actionBarContainer = getContentView().findViewById<View>(R.id.action_bar_container)!!
        if (actionBarContainer.visibility == View.VISIBLE) {
            ViewUtils2.gone(actionBarContainer)
        }

        // 更新输入框可见性状态
        val rec = Rect()
        val currentlyVisible = getContentView().getGlobalVisibleRect(rec)
        // Reports only transitions. For example, a false to true change is reported once, and
        // later passes that still give true are ignored.
        if (isInputVisible != currentlyVisible) {
            isInputVisible = currentlyVisible
            // 输入框可见性变化
            ArtifactReporter.reportInputVisibilityChange(
                currentlyVisible,
                (FragmentVContext.getFragmentOf(this) as? TrackFragment)?.conversationType
            )
        }
    }

    /**
     * 语音识别结果非空时直接发送
     */
    private fun handleAsrResult(it: String): Boolean {
        FLogger.i(logTag, "OnAsrResult, content: $it")
        if (it.isNotEmpty()) {
            onSend(it)
            return true
        }
        return false
    }

    private fun showMainBotActionBar(visible: Boolean) {
        if (visible) {
            ServiceManager.get().getService(IActionBarService::class.java)
                ?.getMainBotActionBarItem(31)
                ?.let { prinoNixHost?.onActionBarInstructionChanged(it, null, 5) }
        }
    }

    /**
     * Reports only when the IME panel turns visible. Missing template fields are sent as empty
     * strings.
     */
    private fun trackInputVisibilityChange(visible: Boolean) {
        // 输入框可见性变化
        if (visible) {
            val params = getTemplateParams()
            val conversationType = (FragmentVContext.getFragmentOf(this) as? TrackFragment)?.conversationType
            val trackParams = params.dortaTorInputContent?.trackParams
            ArtifactReporter.reportSkillPullInput(
                templateClickEvent = getTemplateClickEvent(conversationType),
                enterMethod = ReportParamExtractor.getEnterMethod(trackParams),
                previousPage = ReportParamExtractor.getPreviousPage(trackParams),
                conversationType = conversationType,
                templateId = params.dortaTorInputContent?.dortaTorBizInfo?.templateId ?: "",
                templateTitle = params.templateTitle ?: "",
                templateVersion = params.dortaTorInputContent?.dortaTorBizInfo?.templateVersion ?: "",
                "ai_code",
                "ai_code"
            )
        }
    }

    /**
     * Returns true whatever onSend does, including when it aborts or shows the uploading toast.
     */
    private fun sendMessage(params: ICoreInputAbility.OnSendParams): Boolean {
        FLogger.i(logTag, "OnSendClick, content: $params")
        onSend(params.content)
        return true
    }

    private fun logAttachmentStatus(itStatus: LiveData<Map<String, SelectionSnapshot>>, it: Map<String, SelectionSnapshot>) {
        FLogger.i(logTag, "getAllAttachmentLiveDataStatus ${itStatus.value}")
    }

    /**
     * Set by addNameFilter, where a later call replaces the earlier one. It is given the request
     * id, and a true result stops the router from opening.
     */
    private var sendInterceptor: ((String) -> Boolean)? = null

    /**
     * Uses inputText when it is non-empty. Otherwise it uses the placeholder of action bar item
     * 31's input box, or "" when any link in that chain is null.
     */
    private val inputHint: String
        get() {
            return if (inputText.isNullOrEmpty()) {
                ServiceManager.get().getService(IActionBarService::class.java)?.getMainBotActionBarItem(31)?.instructionConf?.inputBoxContent?.placeholder ?: ""
            } else {
                inputText ?: ""
            }
        }

    private fun getTemplateParams(): DortaTorTemplateParams {
        // Falls back to default-constructed params when none are registered, so callers still meet
        // null nested fields.
        return VContextResolver.resolve(this).getInstance(DortaTorTemplateParams::class.java) ?: DortaTorTemplateParams()
    }

    override fun addNameFilter(filter: (String) -> Boolean) {
        sendInterceptor = filter
    }

    override fun onOwnerSet() {
        super.onOwnerSet()
        // An empty hint returns early and leaves whatever hint the views already show.
        val hint = inputHint.takeIf { it.isNotEmpty() } ?: return
        inputAbility?.setCustomHint(customHint = hint)
        chatComponent?.setHintText(text = hint)
    }

    fun setInputText(text: String) {
        // Has an effect only if set before inputHint is read in onOwnerSet or
        // onInstructionInitData.
        this.inputText = text
    }
    override fun onDestroyed() {
        super.onDestroyed()
        // Removes only the cache entry stored under the most recent send's id.
        DortaTorInputCache.remove(lastRequestId)
    }

    private fun getTemplateClickEvent(conversationType: String?): String {
        // Maps the conversation type to a click event name. Any other value, null included, gives
        // "click_ai_code_template".
        return when(conversationType) {
            "ai_code_template_list_page" ->   {"ai_code_skill_page_direct_launch"}
            "ai_code_artifact_page" ->        {"click_ai_code_artifact"}
            else ->                           {"click_ai_code_template"}
        }
    }

    private fun onSend(text: String) {
        // Proceeds only while the fragment is attached, and otherwise just logs a warning.
        if (FragmentVContext.getFragmentOf(this)?.isAdded == true) {
            // Pending image downloads block the send with a toast. The input is cleared only after
            // this check passes.
            if (isAttachmentsReady()) {
                // 重置大消息面板
                instructionCallback?.onPanelReset()
                // 清空输入框
                inputAbility?.clearText(clearDraft = true)
                // 清空语音面板缓存
                chatComponent?.releaseInput()
                // 提取附件中的图片
                val fileContent: NestedFileContent? = prinoNix?.fileContent
                // 获取大消息面板参数
                val params = getTemplateParams()
                // Missing template content falls back to an empty DortaTorInputContent, whose
                // fields are then copied over below.
                val inputContent = params.dortaTorInputContent ?: DortaTorInputContent()
                // Each attached entity becomes a resource carrying its uploaded image key as uri.
                // The list is null when no instruction controller or file content exists.
                val uris: List<DortaTorResource>? = fileContent?.entities?.map {
                    DortaTorResource(uri = it.uplinkEntityContent?.uplinkImageInfo?.key)
                } // 图片 key地址
                // Tracking params are built only when the template content carries its own, and
                // otherwise the sent content has null trackParams.
                val trackParams: HashMap<String, Any>? = inputContent.trackParams?.let {
                    ReportParamExtractor.buildCommonParams(it, FragmentVContext.getFragmentOf(this)) }
                trackParams?.let {
                    with(it) {
                        ApiProxy.putToHashMap(this, "template_id", params.dortaTorInputContent?.dortaTorBizInfo?.templateId)
                        ApiProxy.putToHashMap(this, "template_version", params.dortaTorInputContent?.dortaTorBizInfo?.templateVersion)
                        ApiProxy.putToHashMap(this, "template_name", params.templateTitle)
                        // The action bar keys below are added only when action bar item 31 can be
                        // fetched.
                        ServiceManager.get().getService(IActionBarService::class.java)?.getMainBotActionBarItem(31)?.let { item ->
                            ApiProxy.putToHashMap(this, "action_bar_key", item.actionBarKey)
                            ApiProxy.putToHashMap(this, "action_bar_template_id", 31)
                            // Set to "chat_album_preview_click" when the template came with
                            // resources, and to "" otherwise.
                            ApiProxy.putToHashMap(this, "content_source_entrance",
                                if (!params.dortaTorInputContent?.dortaTorResources.isNullOrEmpty()) {
                                    "chat_album_preview_click"
                                } else {
                                    ""
                                }
                            )
                            val enterMethod = ReportParamExtractor.getEnterMethod(this)
                            ApiProxy.putToHashMap(this, "scene", enterMethod)
                            // is_action_bar becomes 1 only when the enter method is exactly
                            // "chat_action_bar".
                            ApiProxy.putToHashMap(this, "is_action_bar", if (enterMethod == "chat_action_bar") 1 else 0)
                            if (StringUtils2.isNotEmpty(inputContent.dortaTorBizInfo?.templateId)) {
                                // For example, template content "draw a cat" sent unchanged with
                                // the same image uris gives "use_template". Editing the text or
                                // the images gives "change_template".
                                val isContentModified = (text != inputContent.content)
                                val isUrisModified = (uris?.map { it.uri } != inputContent.dortaTorResources?.map { it?.uri })
                                val contentSource = if (isContentModified || isUrisModified) {
                                    "change_template"
                                } else {
                                    "use_template"
                                }
                                ApiProxy.putToHashMap(this, "original_content_source", contentSource)
                            } else {
                                ApiProxy.putToHashMap(this, "original_content_source", "")
                            }
                        }
                    }
                }

                // Keeps the template's other fields and replaces the text, resources and tracking
                // params with what is being sent.
                val content = inputContent.copy(
                    content = text,  // 用户真实输入
                    dortaTorResources = uris,
                    trackParams = trackParams
                )
                FLogger.i(logTag, "send: $content")
                // 保存大消息文件上下文
                val requestId = UUID.randomUUID().toString()
                lastRequestId = requestId
                // Stored before reporting and routing, so the entry exists before the id is handed
                // on. An exception below does not remove it.
                DortaTorInputCache.put(requestId, content) // 存储到消息中心
                // Any exception from reporting, the interceptor or the router is logged and
                // swallowed. The return inside the lambda leaves onSend itself, which skips the
                // final log.
                runCatching {
                    // 发送埋点
                    ArtifactReporter.reportArtifactInputSend(
                        content.content,
                        lastRequestId,
                        content.dortaTorResources?.map { it?.uri ?: "" },
                        content.dortaTorBizInfo?.templateId,
                        content.dortaTorBizInfo?.templateVersion,
                        requestResult = true,
                        conversationType = (FragmentVContext.getFragmentOf(this@DortaTorInputComponent) as? TrackFragment)?.conversationType
                    )
                    // 页面跳转
                    if (sendInterceptor?.invoke(lastRequestId) == true) return
                    // Reached only when no interceptor is set or it did not return true.
                    DortaTorProductRouter.open(
                        FragmentVContext.getActivityOf(this@DortaTorInputComponent),
                        DortaTorProductParams(
                            url = params.inputPreviewWebUrl,
                            requestId = lastRequestId,
                            isPreload = false,
                            trackParams = content.trackParams
                        )
                    )
                }
                    .onFailure {
                        FLogger.e(logTag, "send: $it")
                    }
                FLogger.i(logTag, "onSend: $text $fileContent")
            } else {
                FLogger.i(logTag, "checkFileSuccess is false")
                ToastUtils.showWarningRes(context, R.string.valreria_file_uploading_cant_sent)
            }
        } else {
            FLogger.w(logTag, "send() called but fragment is not added. Aborting.")
        }
    }

    private fun isAttachmentsReady(): Boolean {
        // A null attachment store or state map counts as ready, and so does an empty map.
        return (attachmentStore?.downloadStates?.value ?: return true).let { stateMap ->
            if (stateMap.isEmpty()) {
                return true
            }
            // Otherwise every snapshot must be Completed or Filled. For example, one Completed
            // entry next to one in another state gives false.
            stateMap.all { (_, selectionSnapshot) ->
                selectionSnapshot.state.let { state ->
                    when (state) {
                        is SelectorState.Completed -> true
                        is SelectorState.Filled -> true
                        else -> false
                    }
                }
            }
        }
    }

    /**
     * Set only when the observer delivers an InstructionViewState. Until then onSend sends no
     * resources.
     */
    private var prinoNix: InstructionViewState? = null

    /**
     * Configures the instruction panel from the template: hint, auto send, prefilled text, image
     * slot count and preset images.
     */
    private fun onInstructionInitData(insController: PrinoNix) {
        if (insController is InstructionViewState) {
            prinoNix = insController
            // 设置输入框提示文案
            inputHint.takeIf { it.isNotEmpty() }
                ?.let {
                    instructionCallback?.onInputHintChanged(it, "registerPrinoNixInitDataCallback")
                }
            // 设置大消息面板参数
            insController.setAutoSend(autoSend = true)
            insController.setEnabled(enabled = true)
            // Prefills the input with the template text, or clears it when there is none.
            inputAbility?.setText(getTemplateParams().dortaTorInputContent?.content ?: "")
            ServiceManager.get().getService(IActionBarService::class.java)?.getMainBotActionBarItem(31)?.let {
                val ins: InstructionConf? = it.instructionConf
                val items: List<ActionBarInstructionItem>? = ins?.instructionItems
                // Uses the first instruction item of type 15 only. Its template string is decoded,
                // and a decode failure skips the rest silently.
                val multiMediaItem = items?.firstOrNull { item -> item.instructionItemType == 15 }
                multiMediaItem?.template?.let { template ->
                    runCatching {
                        JsonHelper.json.decodeFromString(ActionBarInstructionMultiMediaTemplateItem.serializer(), template)
                    }.onSuccess { metadata ->
                        val controller = insController
                        // 设置大消息面板最大可选图片张数
                        val params = getTemplateParams()
                        val resources = params.dortaTorInputContent?.dortaTorResources

                        // Keeps only resources with both a non-empty uri and a non-empty url.
                        val entities: ArrayList<DortaTorResource?>? = resources?.filterTo(ArrayList()) { it ->
                            StringUtils2.isNotEmpty(it?.uri) && StringUtils2.isNotEmpty(it?.url)
                        }

                        if (params.dortaTorInputContent?.dortaTorBizInfo?.templateId.isNullOrEmpty()) {
                            // Without a template id, kept images take priority, then
                            // metadata.maxNum, then 0. For example, no kept images and maxNum 4
                            // give 4.
                            controller.setInstructionType(
                                when {
                                    !entities.isNullOrEmpty() -> entities.size
                                    metadata.maxNum != null -> metadata.maxNum!!
                                    else -> 0
                                }
                            )
                        } else {
                            // With a template id, the count is the number of kept images, which is
                            // 0 when there are none.
                            controller.setInstructionType(entities?.size ?: 0)
                        }
                        // 设置大消息面板图片
                        if (entities != null){
                            // Each kept resource is shown through its url as the cover image.
                            controller.setResources(
                                ArrayList<ResourceExt>().apply {
                                    addAll(entities.map { res ->
                                        ResourceExt(coverImageUrl = res?.url ?: "")
                                    })
                                }
                            )
                            // Maps each url to its uri. Duplicate urls keep the last uri, because
                            // later pairs overwrite earlier ones.
                            controller.setExtMap(mutableMapOf(*entities.map {Pair(it?.url ?: "", it?.uri ?: "")}.toTypedArray())  )
                        }
                        // The conversation id is taken from a string resource rather than from any
                        // real conversation.
                        controller.setConversationId(context.getString(R.string.valreria_building_template_pic_cn))

                    }
                }
            }
        }
    }
}
