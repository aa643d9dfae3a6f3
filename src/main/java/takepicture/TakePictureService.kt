/*
 * Coordinates the chat flows for picking files, picking album items, editing photos and saving
 * sent images to the device gallery. registerMultiFilePicker and registerEditPhotoLauncher create
 * result launchers in the fragment's onCreate and clear them in onDestroy. The picker and editor
 * entry points do nothing while those launchers are null, so the register calls must come first,
 * and AndroidX only allows result registration before the fragment is started. editPhoto stores
 * originPath, and the edit-result callback reads it back. Album work is delegated to one shared
 * AlbumHelper, and camera work goes to the IFlowCamera service when it is present.
 */
package takepicture

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import contract.StartActivityContract
import com.valreria.evdanix.bigimg.ImageSave
import com.valreria.evdanix.chat.bean.ChatPageContext
import com.valreria.evdanix.chat.component.bottom.multimodal.latest.LatestPhotoKeyStore
import com.valreria.evdanix.chat.input.ChatInputService
import com.valreria.evdanix.chat.sendimage.SendImageContentJson
import com.valreria.evdanix.utils.FileMimeTypeUtils
import com.valreria.camera.api.IFlowCamera
import com.valreria.camera.api.params.OutputParam
import com.valreria.chat.common.R
import com.valreria.common.apphost.AppHost
import com.valreria.platform.IFlowSdkDepend
import com.valreria.platform.model.TriggerLoginScene
import com.valreria.platform.model.album.AlbumSelectItem
import com.valreria.platform.model.album.AlbumSettingConfig
import com.valreria.platform.model.chat.UploadFilePolicy
import com.valreria.platform.service.AccountService
import com.valreria.platform.service.FlowSettingsProxy
import com.valreria.platform.service.PermissionServiceProxy
import com.valreria.platform.service.PhotoPermissionServiceProxy
import com.valreria.platform.service.TouristServiceProxy
import com.valreria.platform.spi.IAIChatControlTraceService
import com.valreria.utils.ThreadUtils2
import com.valreria.utils.logger.FLogger
import com.obderel.assistant.spi.chat.ObderelChatSPIServiceDelegate
import com.obderel.assistant.spi.keyguard.KeyguardDismissHelper
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import app.base.text.ActivityLaunchUtils
import app.track.event.SpringClientDowngradeEventHelper
import album.AlbumHelper
import album.AlbumMultiSelectItem
import dispatch.Dispatcher2
import toast3.ToastUtils
import lifecycle.LifecycleObserverBase
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 拍摄相关服务，统一管理相关流程，监听回调并存储路径信息
 */
class TakePictureService {

    /**
     * Set by registerMultiFilePicker when the fragment is created and cleared on destroy;
     * doTakeFileByPicker skips launching while it is null.
     */
    private var fileLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Set by registerEditPhotoLauncher; editPhoto returns without doing anything while this is
     * null.
     */
    private var editPhotoLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Written by editPhoto before launching and read by the edit-result callback, so a second
     * editPhoto call before the first result arrives overwrites the path that gets reported.
     */
    private var originPath: String? = null
    /**
     * Keeps the wrapper that was installed on the camera service, so clearing can check that the
     * camera still holds this wrapper before removing it.
     */
    private var commandListener: Dispatcher2? = null

    /**
     * Read once on first use; later changes to the setting are not seen by this instance.
     */
    private val saveEnabled by lazy {
        FlowSettingsProxy.instance.getSettings().isSaveEnabled()
    }

    private val provider = "sendimagesprovider"
    
    private val imageDirPath = "/images/sendimages/"

    /**
     * One helper shared by every album method below, created on first use.
     */
    private val albumHelper: AlbumHelper by lazy {
        AlbumHelper()
    }

    private val dateFormat: SimpleDateFormat by lazy {
        SimpleDateFormat("yyMMdd_HHmmss", Locale.getDefault())
    }

    fun registerMultiFilePicker(
        fragment: Fragment,
        onFilesSelected: (List<Uri>) -> Unit,
        onCancelled: () -> Unit
    ) {
        // Registration is deferred to the observer's onCreate; if the lifecycle is already past
        // CREATED, the observer receives onCreate as soon as it is added.
        fragment.lifecycle.addObserver(object : LifecycleObserverBase() {
            override fun onCreate(owner: LifecycleOwner) {
                FLogger.i("TakePictureService", "multiFileLauncher onCreate")
                fileLauncher = fragment.registerForActivityResult(StartActivityContract()) { result ->
                    if (result.resultCode == Activity.RESULT_OK) {
                        val uriList = ArrayList<Uri>()
                        // A multi-select result carries its URIs in clipData. A single pick
                        // usually has no clipData, so the count is 0 and the code falls back to
                        // data. Example: three chosen files give a count of 3 and three URIs.
                        val chooseFileCount = result.data?.clipData?.itemCount ?: 0

                        FLogger.i("TakePictureService", "multiFileLauncher onResult, chooseFileCount:$chooseFileCount")

                        if (chooseFileCount > 0) {
                            for (i in 0 until chooseFileCount) {
                                // Items without a URI are skipped, so the list can be shorter than
                                // the count.
                                result.data?.clipData?.getItemAt(i)?.uri?.let {
                                    uriList.add(it)
                                }
                            }
                        } else {
                            result.data?.data?.let {
                                uriList.add(it)
                            }
                        }

                        // With RESULT_OK but neither clipData nor data, the callback still runs,
                        // with an empty list.
                        onFilesSelected(uriList)
                    } else {
                        FLogger.e("TakePictureService", "multiFileLauncher onResult, resultCode:${result.resultCode}")
                        // Every code other than RESULT_OK, including a user cancel, goes here.
                        onCancelled()
                    }
                }
            }

            override fun onDestroy(owner: LifecycleOwner) {
                FLogger.i("TakePictureService", "multiFileLauncher onDestroy")
                // Dropping the launcher stops later picker requests from using a launcher that
                // belongs to a destroyed fragment.
                fileLauncher = null
            }
        })
    }

    fun registerEditPhotoLauncher(
        fragment: Fragment,
        onEdited: (
            originPath: String?,
            editedPath: String?,
            isPhotoMarked: Boolean?,
            isPhotoCropped: Boolean?
        ) -> Unit,
        onOther: (Intent?) -> Unit
    ) {
        fragment.lifecycle.addObserver(object : LifecycleObserverBase() {
            override fun onCreate(owner: LifecycleOwner) {
                // Only two result codes are routed. Any other code, such as a plain cancel, calls
                // neither onEdited nor onOther.
                editPhotoLauncher = fragment.registerForActivityResult(StartActivityContract()) { result ->
                    if (result.resultCode == 300000) {
                        // If the extra is missing or is not an OutputParam, the safe cast yields
                        // null, and onEdited still runs with a null edited path and null flags.
                        val outputParam = result.data?.getSerializableExtra("KEY_EDIT_RESULT") as? OutputParam
                        FLogger.i("TakePictureService", "Photo edit result path:${outputParam?.path}, originPath: $originPath")

                        // The first argument is the field stored by the last editPhoto call, not a
                        // value taken from the result intent.
                        onEdited(
                            originPath,
                            outputParam?.path,
                            outputParam?.imageParam?.isPhotoMarked,
                            outputParam?.imageParam?.isPhotoCropped,
                        )
                    } else if (result.resultCode == 300001) {
                        onOther(result.data)
                    }
                }

                FLogger.i("TakePictureService", "editPhotoLauncher:$editPhotoLauncher")
            }

            override fun onDestroy(owner: LifecycleOwner) {
                editPhotoLauncher = null
            }
        })
    }

    /**
     * Gathers local image paths from key/value pairs and saves them. Nothing happens when saving
     * is disabled or the params mark homework correction.
     */
    fun saveLocalPathsToAlbum(specificParams: Map<String, String>?, localPathPairs: List<Pair<String, String>?>) {

        if (!isSaveEnabled()) return

        if (isHomeworkCorrectionParams(specificParams)) {
            FLogger.i("TakePictureService", "saveLocalPathList2Album edu message")
            return
        }

        val localPathList = arrayListOf<String>()
        localPathPairs.forEach { pair ->
            if (pair == null) return@forEach
            val fileKey = pair.first

            // Example: ("send_image_local_path", "/a.jpg") plus a nested-list pair whose JSON
            // holds two entries with paths gives three paths. Pairs with other keys are ignored,
            // nested entries without a path are skipped, and a null parse result adds nothing.
            if (fileKey == "send_image_local_path") {
                localPathList.add(pair.second)
            } else if (fileKey == "nested_file_local_path_list") {
                SendImageContentJson.parseNestedFileLocalPaths(pair.second)?.forEach { item ->
                    item.path?.let { path -> localPathList.add(path) }
                }
            }
        }

        saveCapturedImagesToAlbum(localPathList)
    }

    private fun isHomeworkCorrectionParams(specificParams: Map<String, String>?): Boolean {
        // True when the hippo_ext key exists with any value, or when edu_params parses to JSON
        // whose scene is "homework_correction". A null map or malformed JSON gives false, e.g.
        // {"scene":"x"} gives false.
        return specificParams?.get("Copilot:hippo:hippo_ext") != null ||
            specificParams?.get("edu_params")?.let {
            try {
                JSONObject(it).optString("scene") == "homework_correction"
            } catch (_: Throwable) {
                false
            }
        } == true
    }

    private fun saveCapturedImagesToAlbum(localPathList: List<String>) {
        if (!isSaveEnabled()) return
        // Without read-image permission, nothing is handed to the camera service or saved.
        if (!PhotoPermissionServiceProxy.hasReadImagePermission()) {
            FLogger.i("TakePictureService", "saveCapturedImage2Album no read image permission")
            return
        }
        // If the camera service is absent, the list is null and the loop below saves nothing.
        val imageSaveItemList =
            ServiceManager.get().getService(IFlowCamera::class.java)?.saveCapturedImage2Album(localPathList)

        // On API 29 and lower, gallery writes need WRITE_EXTERNAL_STORAGE, so the method stops
        // here when it is not granted. This check runs after the camera service call above.
        if (Build.VERSION.SDK_INT <= 29 && ContextCompat.checkSelfPermission(
                AppHost.application,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        // Each returned path is saved separately. Only a successful save with a non-empty URI is
        // recorded through LatestPhotoKeyStore.markShown.
        imageSaveItemList?.forEach {
            ImageSave.instance.saveMedia(
                context = AppHost.application,
                path = it
            ) { success, uri ->
                if (success && uri.isNotEmpty()) LatestPhotoKeyStore.markShown(uri)
            }
        }
    }

    private fun isSaveEnabled(): Boolean {
        return saveEnabled
    }

    fun isCameraStartSync(): Boolean {
        // Read from settings on every call, unlike the cached save flag.
        return FlowSettingsProxy.instance.getCameraSettings().isStartCameraSync()
    }

    fun pickSingleAlbumItem(fragment: Fragment,
                            from: String = "local_take_picture",
                            onResultGot: (albumItem: AlbumSelectItem) -> Unit) {
        albumHelper.pickSingleAlbumItem(fragment, from, onResultGot)
    }

    fun pickMediaFile(fragment: Fragment,
                      from: String = "local_take_picture",
                      onResultGot: (albumItem: AlbumMultiSelectItem) -> Unit) {
        // Despite its singular-sounding name, this delegates to the multi-item album picker.
        albumHelper.pickMultiAlbumItems(fragment, from, onResultGot)
    }

    fun pickAlbumItem(
        fragment: Fragment,
        from: String,
        onCanceled: () -> Unit,
        onResultGot: (albumItem: AlbumSelectItem) -> Unit
    ) {
        // Same flow as pickSingleAlbumItem, but it also reports cancellation through onCanceled.
        albumHelper.observeSingleAlbumResult(fragment, from, onCanceled, onResultGot)
    }

    fun pickMediaItem(
        fragment: Fragment,
        from: String,
        onCanceled: () -> Unit,
        onResultGot: (albumItem: AlbumMultiSelectItem) -> Unit
    ) {
        albumHelper.observeMultiAlbumResult(fragment, from, onCanceled, onResultGot)
    }

    fun openAlbum(fragment: Fragment, config: AlbumSettingConfig) {
        // Each overload in this chain passes null or a no-op for its missing argument. The last
        // one reaches openAlbumPage with an empty success callback, and only the failure callback
        // can be supplied.
        openAlbumWithContext(fragment, config, null)
    }

    fun openAlbumWithContext(fragment: Fragment, config: AlbumSettingConfig, inputContext: ChatPageContext?) {
        openAlbumWithBundle(fragment, config, inputContext, null)
    }

    fun openAlbumWithBundle(fragment: Fragment, config: AlbumSettingConfig, inputContext: ChatPageContext?, extBundle: Bundle?) {
        openAlbumWithCallback(fragment, config, inputContext, extBundle) {
            // empty on failed
        }
    }

    fun openAlbumWithCallback(fragment: Fragment, config: AlbumSettingConfig, inputContext: ChatPageContext?, extBundle: Bundle?, callbackFn: () -> Unit) {
        openAlbumPage(fragment, config, inputContext, extBundle, {}, callbackFn)
    }

    private fun openAlbumPage(
        fragment: Fragment,
        config: AlbumSettingConfig,
        inputContext: ChatPageContext?,
        extBundle: Bundle?,
        onOpenSuccess: () -> Unit,
        onOpenFailed: () -> Unit
    ) {
        // Trace data comes from the chat that is currently top-resumed; its key is looked up once
        // for the base message and again for the chat type.
        val controlTraceService = IAIChatControlTraceService
        // If no base message is found, the picker gets a null botId and conversationId and a
        // conversationType of 0.
        val baseMessage =
            controlTraceService.getChatBaseMessage(
                controlTraceService.getTopResumedChatKey()
            )

        albumHelper.openAlbumPicker(
            fragment = fragment,
            config = config,
            onOpenSuccess = onOpenSuccess,
            onOpenFailed = onOpenFailed,
            botId = baseMessage?.getBotId(),
            conversationId = baseMessage?.getConversationId(),
            conversationType = baseMessage?.getBotConversationType() ?: 0,
            where = controlTraceService.getChatType(
                controlTraceService.getTopResumedChatKey()
            ),
            from = "chat",
            extBundle = if (extBundle == null && inputContext == null) {
                // A bundle is passed only when at least one of extBundle and inputContext exists.
                null
            } else {
                // extBundle entries are copied first and the context is put afterwards, so the
                // context overrides an "inject_input_context_vdata" entry that extBundle may also
                // carry.
                Bundle().apply {
                    extBundle?.let { this.putAll(it) }
                    inputContext?.let { this.putParcelable("inject_input_context_vdata", it) }
                }
            }
        )
    }

    fun takeMultipleFiles(fragment: Fragment, includeImage: Boolean, includeAudio: Boolean, onlyAudio: Boolean) {
        // The multiple and single variants differ only in the EXTRA_ALLOW_MULTIPLE flag they put
        // on the intent.
        requestTakePicture(fragment, includeImage, includeAudio, onlyAudio, true)
    }

    fun takeSingleFile(fragment: Fragment, includeImage: Boolean, includeAudio: Boolean, onlyAudio: Boolean) {
        requestTakePicture(fragment, includeImage, includeAudio, onlyAudio, false)
    }

    // 做一些前置检查，并申请存储权限
    private fun requestTakePicture(
        fragment: Fragment,
        includeImage: Boolean,
        includeAudio: Boolean,
        onlyAudio: Boolean,
        multipleFiles: Boolean
    ) {
        // The login check runs first. When it opens login, the downgrade toast is not shown and no
        // picker opens.
        if (checkTouristLogin()) return
        if (handleFileDowngrade()) return

        // The picker is launched only from the keyguard-dismiss callback.
        KeyguardDismissHelper.dismissKeyguard {
            // Below API 33, READ_EXTERNAL_STORAGE must be granted first, and a denial ends the
            // flow silently. From API 33 the picker opens directly.
            if (Build.VERSION.SDK_INT < 33) {
                PermissionServiceProxy.requestPermissionsForFragment(
                    fragment,
                    mutableListOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                ) {
                    if (it) {
                        doTakeFileByPicker(
                            includeImage,
                            includeAudio,
                            onlyAudio,
                            multipleFiles
                        )
                    }
                }
            } else {
                // doTakeFileByPicker
                doTakeFileByPicker(
                    includeImage,
                    includeAudio,
                    onlyAudio,
                    multipleFiles
                )
            }
        }
    }

    /**
     * Returns true and shows a toast only when fileDowngrade is exactly 1. Missing downgrade data
     * counts as no downgrade. The toast uses the text from settings and falls back to the string
     * resource when that text is null or empty.
     */
    private fun handleFileDowngrade(): Boolean {
        // 处理 fileDowngrade 降级问题
        if (ChatInputService.multimodalDowngradeData?.fileDowngrade == 1) {
            FLogger.i("TakePictureService", "fileDowngrade = 1, return")
            val toastText = FlowSettingsProxy.instance.getFlowDowngradeToastConfig()?.trafficDegradationFeatureDisableCn
            val content =  if (toastText.isNullOrEmpty()) AppHost.application.getString(R.string.valreria_trafficDegradation_featureDisable_cn)
            else FlowSettingsProxy.instance.getFlowDowngradeToastConfig()?.trafficDegradationFeatureDisableCn.toString()
            ToastUtils.showText(AppHost.application, content)
            SpringClientDowngradeEventHelper.mobSpringClientDowngradeToast("atm_dg_file_dg")
            return true
        }
        return false
    }

    /**
     * Counts as a tourist when the user is not logged in and shouldShowTerms does not return true.
     * An absent SDK service also gives a non-true result. Login is opened on the main thread, and
     * the method returns true without waiting for it.
     */
    private fun checkTouristLogin(): Boolean {
        if (
            !AccountService.instance.isLogin()
            && ServiceManager.get().getService(IFlowSdkDepend::class.java)?.accountService?.shouldShowTerms(false) != true
        ) {
            ThreadUtils2.runOnMainThread {
                TouristServiceProxy.instance.openLogin(
                    TriggerLoginScene.TRIGGER_LOGIN_CLICK_INPUT
                )
            }
            FLogger.i("TakePictureService", "checkTourist is true")
            return true
        }
        FLogger.i("TakePictureService", "checkTourist is false")
        return false
    }

    // 检查完成后，打开文件选择器
    private fun doTakeFileByPicker(
        includeImage: Boolean,
        includeAudio: Boolean,
        onlyAudio: Boolean,
        multipleFiles: Boolean
    ) {
        FLogger.i("TakePictureService", "doTakeFileByPicker: $includeImage, $includeAudio, $onlyAudio, $multipleFiles")
        val intent = Intent()
        intent.action = Intent.ACTION_GET_CONTENT
        val mimeType = ArrayList<String>()
        if (onlyAudio) {
            intent.type = "audio/*"
            mimeType.add("audio/*")
        } else {
            intent.type = "*/*"

            val policy = UploadFilePolicy.instance
            if (!policy.isDenylistMode) {
                val identifiers = policy.getTypeIdentifiers()
                if (!includeImage) {
                    mimeType.addAll(FileMimeTypeUtils.toMimeTypes(identifiers))
                } else {
                    mimeType.addAll(FileMimeTypeUtils.toMimeTypes(identifiers))
                    mimeType.add("image/*")
                }
            }

            if (!policy.isDenylistMode && includeAudio) {
                mimeType.add("audio/*")
            }
        }

        if (mimeType.isNotEmpty()) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeType.toTypedArray())
        }
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multipleFiles)
        // CATEGORY_OPENABLE limits results to URIs that can be opened as streams.
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        
        // The SPI delegate gets the first chance and launches its wrapped intent through the same
        // launcher. When fileLauncher is null, neither path launches anything.
        val spiHandled = ObderelChatSPIServiceDelegate.instance.tryLaunchFilePicker(intent) { wrappedIntent ->
            fileLauncher?.let { ActivityLaunchUtils.launch(it, wrappedIntent) }
        }
        if (spiHandled) {
            FLogger.i("TakePictureService", "doTakeFileByPicker: custom file picker handled by SPI")
        } else {
            FLogger.i("TakePictureService", "doTakeFileByPicker: launch default file picker")
            fileLauncher?.let { ActivityLaunchUtils.launch(it, intent) }
        }
    }

    fun updateCompressPreview(path: String?, preview: String?) {
        // The camera's compress cache is updated only when saving is enabled.
        if (!isSaveEnabled()) return
        ServiceManager.get().getService(IFlowCamera::class.java)?.updatePreview2CompressCache(
            path,
            preview
        )
    }

    fun editPhoto(
        fragment: Fragment,
        path: String?,
        originPath: String?,
        isShowSave: Boolean,
        uiConfig: String?,
        isAllowCrop: Boolean,
        isAllowFilter: Boolean = false,
        isAllowPaint: Boolean = false
    ) {
        // Without a registered launcher, this returns before originPath is stored.
        val launcher = editPhotoLauncher ?: return
        FLogger.i("TakePictureService", "editPhoto: $originPath")
        // Stored before the launch so the result callback can report it with the edited path.
        this.originPath = originPath
        ServiceManager.get().getService(IFlowCamera::class.java)?.apply {
            this.editPhoto(
                fragment.requireActivity(),
                path,
                launcher,
                isShowSave,
                uiConfig,
                isAllowCrop,
                isAllowFilter,
                isAllowPaint
            )
        }
    }

    fun editPhotoFromRemoteUrl(
        fragment: Fragment,
        path: String?,
        originPath: String?,
        isShowSave: Boolean,
        uiConfig: String?,
        isAllowCrop: Boolean,
        isAllowFilter: Boolean = false,
        isAllowPaint: Boolean = false
    ) {
        // Downloads the image through ImageSave, then edits the local copy. A null path or an
        // empty download result ends the flow without notifying the caller.
        path ?: return
        ImageSave.instance.saveRemoteImage(path, null, null) {filePath ->
            if (!filePath.isNullOrEmpty()) {
                editPhoto(fragment, filePath, originPath, isShowSave, uiConfig, isAllowCrop, isAllowFilter, isAllowPaint)
            } else {
                FLogger.e("TakePictureService", "editPhotoFromRemoteUrl failed: $path")
            }
        }
    }

    fun setCommandListener(l: Dispatcher2?) {
        ServiceManager.get().getService(IFlowCamera::class.java)?.apply {
            // A non-null listener is wrapped in a new Dispatcher2 that forwards every call, and
            // that wrapper is installed and remembered.
            if (l != null) {
                commandListener = Dispatcher2 { command, param1, param2 ->
                    l.dispatch(command, param1, param2)
                }
                setCommandListener(commandListener)
            } else {
                // Clearing removes the camera's listener only if it still equals this wrapper, so
                // a listener installed by someone else stays. If the camera service is absent,
                // nothing changes, not even the stored wrapper.
                if (commandListener != null && getCommandListener() == commandListener) {
                    setCommandListener(null)
                }
                commandListener = null
            }
        }
    }

    companion object {

    }
}
