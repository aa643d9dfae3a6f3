/*
 * Checks and requests Android media-read permissions for an album picker, and launches the picker
 * activity. The permission set depends on both the device API level and the app's target SDK.
 * checkImageReadPermission first tries existing grants: the system-album check, or the per-version
 * legacy check when the partial-access setting is on. Failing that, it requests the list from
 * buildPermissionList through PermissionServiceProxy. Every success in that method then passes
 * through requestMediaLocationThen before the caller hears true, and dialog outcomes are reported
 * as 0, 1 or 2 through reportPermissionResult.
 */
package photo.picker2

import album.preload.AlbumTraceInfo
import album.preload.ExternalAlbumUIConfig
import ai.botinfo.BotTrackParams
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.valreria.common.apphost.AppHost
import com.valreria.photopicker.v2.api.IInnerPhotoPickerService
import com.valreria.platform.api.AttachmentPanelHost
import com.valreria.platform.api.PermissionHelper
import com.valreria.platform.api.PhotoPermissionApi
import com.valreria.platform.model.BottomPhotoPickerPageConfig
import com.valreria.platform.model.album.AlbumSettingConfig
import com.valreria.platform.service.EventReporter
import com.valreria.platform.service.FlowSettingsProxy
import com.valreria.platform.service.PermissionServiceProxy
import com.valreria.utils.logger.FLogger
import org.json.JSONObject

/**
 * Open so subclasses can replace the protected open hooks, such as version checks, device
 * detection, permission lists and the log tag; DefaultAlbumPermissionService uses it with no
 * overrides.
 */
open class AlbumPermissionService : PhotoPermissionApi {
    /**
     * Returned by getLogTag, which every log call here goes through, so a subclass can change the
     * tag by overriding that method.
     */
    private val logTag = "SaaSPhotoPickerService"

    /**
     * 是否开启了完全 media 可读的权限
     */
    protected open fun hasReadImagePermissionForSystemAlbum(): Boolean {
        // On API 33 with READ_MEDIA_IMAGES granted the first branch answers true; on API 33
        // without it the code falls through to READ_EXTERNAL_STORAGE; on API 34 and above the
        // second branch answers true whatever has been granted.
        val context = AppHost.getApplication()
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            checkPermissionGranted(context, Manifest.permission.READ_MEDIA_IMAGES)
        ) {
            true
        } else if (Build.VERSION.SDK_INT >= 34) {
            true
        } else {
            checkPermissionGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    /**
     * Android 14 及以上 是否开启了相关权限
     */
    protected open fun hasReadImagePermissionFromAndroid14(containVideo: Boolean): Boolean {
        // Answers for an app targeting API 34 on an API 34+ device, where a user may grant only
        // selected photos.
        val context = AppHost.getApplication()
        // Android 14 支持用户选择部分照片
        var result =
            checkPermissionGranted(context, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)

        // With video wanted, a grant of exactly one of images or video forces false. For example,
        // user-selected true, images true, video false gives false, while images and video both
        // true or both false leave the user-selected grant as the answer.
        if (containVideo) {
            val granted1 = checkPermissionGranted(context, Manifest.permission.READ_MEDIA_IMAGES)
            val granted2 = checkPermissionGranted(context, Manifest.permission.READ_MEDIA_VIDEO)

            FLogger.i(
                getLogTag(),
                "[hasReadImagePermissionFromSinceAndroid14] video enabled, visualUserGranted:$result, readImageGranted:$granted1, readVideoGranted:$granted2"
            )

            // 支持视频模式下需要考虑部分可见的情况
            if (granted1 && !granted2 || !granted1 && granted2) {
                result = false
            }
        } else {
            FLogger.i(
                getLogTag(),
                "[hasReadImagePermissionFromSinceAndroid14] video disabled, visualUserGranted:$result"
            )
        }
        // Without video the full images grant is never consulted, so only
        // READ_MEDIA_VISUAL_USER_SELECTED decides the result.
        return result
    }

    /**
     * 是否开启了完全 media（图片和视频）可读的权限
     */
    protected open fun hasReadVideoPermissionForSystemAlbum(): Boolean {
        // Same shape as the image check, but API 33 needs both images and video granted to take
        // the first branch; API 34+ again returns true unconditionally.
        val context = AppHost.getApplication()
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            checkPermissionGranted(context, Manifest.permission.READ_MEDIA_IMAGES) &&
            checkPermissionGranted(context, Manifest.permission.READ_MEDIA_VIDEO)
        ) {
            true
        } else if (Build.VERSION.SDK_INT >= 34) {
            true
        } else {
            checkPermissionGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    /**
     * 需要时先请求 ACCESS_MEDIA_LOCATION 权限，之后执行 [callback]
     */
    protected open fun requestMediaLocationThen(
        fragment: Fragment?,
        activity: FragmentActivity?,
        callback: () -> Unit
    ) {
        // Every branch ends by running callback, either at once or from the request result whether
        // or not location was granted, so callers can chain on it without handling denial.
        val context = AppHost.getApplication()
        // Also true when the location setting is off or the device is below API 29, so no request
        // is made in those cases.
        val file = isMediaLocationGranted(context)
        if (file || Build.VERSION.SDK_INT < 29) {
            callback.invoke()
        } else if (isAndroid14Target() && isXiaomiDevice()
            && !checkPermissionGranted(context, Manifest.permission.READ_MEDIA_IMAGES)
        ) {
            // 小米设备未授予完整图片权限时，不请求 ACCESS_MEDIA_LOCATION，直接继续
            callback.invoke()
        } else {
            // Reached only on API 29+ with location enabled but not granted, and not in the
            // skipped Xiaomi case.
            PermissionServiceProxy.permissionFromFragment(
                fragment, activity,
                listOf(Manifest.permission.ACCESS_MEDIA_LOCATION),
                null,
                object : PermissionHelper.PermissionCallback {
                    override fun onResult(
                        granted: Boolean,
                        grantedList: List<String>,
                        notGrantedList: List<String>,
                        shouldShowRationale: Boolean,
                    ) {
                        FLogger.i(
                            getLogTag(),
                            "requestAccessMediaLocationPermission, granted: $granted"
                        )
                        callback.invoke()
                    }
                }
            )
        }
    }

    /**
     * 是否开启了visual selected的权限
     */
    protected open fun hasVisualUserSelectedOnly(containVideo: Boolean): Boolean {
        val context = AppHost.getApplication()
        // Never true unless both the device and the target SDK are API 34+.
        return if (!isAndroid14Target()) {
            false
        } else {
            // Android 14 支持用户选择部分照片
            val visualUserGranted =
                checkPermissionGranted(context, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
            val readImageGranted =
                checkPermissionGranted(context, Manifest.permission.READ_MEDIA_IMAGES)
            val readVideoGranted =
                checkPermissionGranted(context, Manifest.permission.READ_MEDIA_VIDEO)

            // The full grant means images, plus video when containVideo. Example: user-selected
            // and images granted, video denied, containVideo true gives granted false, so the
            // method returns true (selected-only).
            val granted = if (containVideo) {
                readImageGranted && readVideoGranted
            } else {
                readImageGranted
            }
            if (!granted && visualUserGranted) {
                true
            } else {
                false
            }
        }
    }

    // 是否是小米设备
    protected open fun isXiaomiDevice(): Boolean {
        // Compares the manufacturer string case-insensitively, so "Xiaomi" and "XIAOMI" both
        // match.
        return Build.MANUFACTURER.equals("xiaomi", true)
    }

    /**
     * 上报 图片权限的成功或失败
     */
    protected open fun reportPermissionResult(granted: Boolean, isPartial: Boolean? = null) {
        // Encodes result as 0 for denied, 1 for granted and 2 for a partial grant; a null
        // isPartial counts as not partial.
        EventReporter.reportEvent(
            "rd_request_image_permission",
            JSONObject().apply {
                val result = if (granted) {
                    if (isPartial == true) 2 else 1
                } else {
                    0
                }
                put("result", result)
            }
        )
    }

    /**
     * Both the running device and the app's target SDK must be API 33+; either one lower makes the
     * app use the pre-33 storage permission.
     */
    protected open fun isAndroid13Target(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                AppHost.getApplication().applicationInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU

    protected open fun isAndroid14Target(): Boolean =
        Build.VERSION.SDK_INT >= 34 &&
                AppHost.getApplication().applicationInfo.targetSdkVersion >= 34

    /**
     * Any exception from the inner picker service becomes false, so a missing or failing service
     * reads as no permission; the two methods below follow the same rule.
     */
    override fun hasWritePermission(permission: String?, type: Int?): Boolean {
        return runCatching {
            IInnerPhotoPickerService.albumFastInputConfig.hasWritePermission(permission, type)
        }.getOrElse { false }
    }

    override fun hasReadPermission(permission: String?, type: Int?): Boolean {
        return runCatching {
            IInnerPhotoPickerService.albumFastInputConfig.hasReadPermission(permission, type)
        }.getOrElse { false }
    }

    override fun isPermissionGranted(): Boolean {
        return runCatching {
            IInnerPhotoPickerService.albumFastInputConfig.isPermissionGranted()
        }.getOrElse { false }
    }

    override fun showPermissionDialog(
        fm: FragmentManager,
        config: ExternalAlbumUIConfig,
        type: String
    ) {
    }

    override fun openAlbum(
        context: Context?,
        launcher: ActivityResultLauncher<Intent>?,
        config: AlbumSettingConfig
    ) {
        openAlbumWithBundle(context, launcher, config, null)
    }

    /**
     * Nothing happens when launcher is null; a null context falls back to the application context
     * for resolving the activity class.
     */
    override fun openAlbumWithBundle(
        context: Context?,
        launcher: ActivityResultLauncher<Intent>?,
        config: AlbumSettingConfig,
        extra: Bundle?
    ) {
        launcher?.let {
            val intent = Intent()
            intent.setClass(context ?: AppHost.getApplication(), getPickActivityClass())
            // The extras are copied before the config is added, so a "extra.album.config" entry in
            // extra is replaced by config.
            extra?.let(intent::putExtras)

            intent.putExtra("extra.album.config", config)
            it.launch(intent)
        }
    }

    override fun registerAlbumCallback(traceInfo: AlbumTraceInfo) {
        // Stores the trace info in BotTrackParams; nothing else is registered here.
        BotTrackParams.setBotInfo(traceInfo)
    }

    override fun getBottomPhotoPickerPage(config: BottomPhotoPickerPageConfig): AttachmentPanelHost? {
        // Returns null instead of throwing when the inner picker service fails.
        return runCatching {
            IInnerPhotoPickerService.getBottomPhotoPickerPage(config)
        }.getOrNull()
    }

    /**
     * 选图权限检查
     *
     * @param onlyForSystemAlbum      是否只用于系统相册
     * @param displayVideo      是否同时需要视频权限
     * @param notTriggerPermissionDialog 为 true 时不使用已有授权，总是发起权限请求
     */
    override fun checkImageReadPermission(
        fragment: Fragment?,
        activity: FragmentActivity?,
        onlyForSystemAlbum: Boolean,
        displayVideo: Boolean?,
        notTriggerPermissionDialog: Boolean,
        callback: (Boolean) -> Unit
    ) {
        // notTriggerPermissionDialog true skips both shortcut branches, so a request is always
        // made. A null displayVideo counts as false throughout.
        if (!notTriggerPermissionDialog && onlyForSystemAlbum && hasReadImagePermissionForSystemAlbum()) {
            FLogger.i(getLogTag(), "isOnlyForSystemAlbum && hasReadImagePermissionForSystemAlbum")
            requestMediaLocationThen(fragment, activity) {
                callback.invoke(true)
            }
        } else if (!notTriggerPermissionDialog && hasReadImagePermission(displayVideo ?: false)) {
            FLogger.i(getLogTag(), "hasReadImagePermission")
            requestMediaLocationThen(fragment, activity) {
                callback.invoke(true)
            }
        } else {
            // The shortcut branches above report nothing; only this request path calls
            // reportPermissionResult.
            val permissions = buildPermissionList(displayVideo ?: false)
            FLogger.i(getLogTag(), "request: $permissions")
            PermissionServiceProxy.permissionFromFragment(
                fragment, activity,
                permissions,
                JSONObject().apply {
                    put("enter_method", "album")
                },
                object : PermissionHelper.PermissionCallback {
                    override fun onResult(
                        granted: Boolean,
                        grantedList: List<String>,
                        notGrantedList: List<String>,
                        shouldShowRationale: Boolean,
                    ) {
                        // Any single grant, such as only READ_MEDIA_VISUAL_USER_SELECTED, counts
                        // as success, so callers may get true with only partial access.
                        if (granted || grantedList.isNotEmpty()) {
                            logGrantedPermissions(grantedList)
                            requestMediaLocationThen(fragment, activity) {
                                callback.invoke(true)
                            }
                        } else {
                            // 全拒绝的情况
                            FLogger.i(getLogTag(), "not grant any")
                            // Reports 0 only when the flag is false and grantedList is empty.
                            reportPermissionResult(false)
                            callback.invoke(false)
                        }
                    }
                }
            )
        }
    }

    override fun mobClickAlbumButton(
        eventName: String?,
        pageName: String?,
        clickName: String?,
        source: String?,
        scene: String?,
        conversationId: String?,
        type: String?,
        length: Int?
    ) {
    }

    override fun isAlbumEnabled(ignoreExpMode: Boolean): Boolean {
        val context = AppHost.getApplication()
        // Always false when ignoreExpMode is false. Otherwise it is true only for an images grant
        // without video. An API 34 target also needs user-selected granted. Any other API 33+
        // target needs only images. Devices or targets below API 33 give false.
        return ignoreExpMode && (
                if (isAndroid14Target()) {
                    checkPermissionGranted(
                        context,
                        Manifest.permission.READ_MEDIA_IMAGES
                    ) &&
                            checkPermissionGranted(
                                context,
                                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                            ) &&
                            !checkPermissionGranted(
                                context,
                                Manifest.permission.READ_MEDIA_VIDEO
                            )
                } else {
                    isAndroid13Target() && checkPermissionGranted(
                        context,
                        Manifest.permission.READ_MEDIA_IMAGES
                    ) &&
                            !checkPermissionGranted(context, Manifest.permission.READ_MEDIA_VIDEO)
                }
                )
    }

    /**
     * 选图和视频权限检查
     */
    override fun checkVideoReadPermissionForSystemAlbum(
        fragment: Fragment?,
        activity: FragmentActivity?,
        notTriggerPermissionDialog: Boolean,
        callback: (Boolean) -> Unit
    ) {
        // Unlike the image check, success here does not go through requestMediaLocationThen, and
        // the request carries no extra JSON.
        if (hasReadVideoPermissionForSystemAlbum()) {
            FLogger.i(getLogTag(), "hasReadVideoPermissionForSystemAlbum")
            callback.invoke(true)
        } else {
            // Always asks for the video permission along with images, where the target SDK has
            // separate media permissions.
            val permissions = buildPermissionList(true)
            FLogger.i(getLogTag(), "request: $permissions")
            PermissionServiceProxy.permissionFromFragment(
                fragment, activity,
                permissions,
                null,
                object : PermissionHelper.PermissionCallback {
                    override fun onResult(
                        granted: Boolean,
                        grantedList: List<String>,
                        notGrantedList: List<String>,
                        shouldShowRationale: Boolean,
                    ) {
                        // Any single grant is treated as success here too.
                        if (granted || grantedList.isNotEmpty()) {
                            logGrantedPermissions(grantedList)
                            callback.invoke(true)
                        } else {
                            // 全拒绝的情况
                            FLogger.i(getLogTag(), "not grant any")
                            reportPermissionResult(false)
                            callback.invoke(false)
                        }
                    }
                }
            )
        }
    }

    /**
     * 是否具有 media 可读的权限
     */
    override fun hasReadImagePermission( containVideo: Boolean): Boolean {
        // FlowSettingsProxy decides the strategy. With partial access enabled, the per-version
        // legacy check applies; otherwise the system-album check applies, which on API 34+ is
        // always true.
        return if (isPartialAccessGranted()) {
            hasReadImagePermissionLegacy( containVideo)
        } else {
            hasReadImagePermissionForSystemAlbum()
        }
    }

    /**
     * 由配置决定读图权限的检测方式
     */
    override fun isPartialAccessGranted(): Boolean = FlowSettingsProxy.isPartialAccessEnabled()

    /**
     * 是否授权了部分可读权限
     */
    override fun hasReadPartImagePermission(containVideo: Boolean): Boolean {
        // True only when user-selected access is granted without the full images grant, and
        // without video too when containVideo.
        return hasVisualUserSelectedOnly(containVideo)
    }

    /**
     * 直接跳转系统权限界面
     */
    override fun directGoSystemSetting(
        fragmentActivity: FragmentActivity,
        permissionCallback: ((Boolean) -> Unit)?
    ) {
        // A null permissionCallback passes null to the settings call, so no result is delivered.
        val callback = permissionCallback?.let { AlbumPermissionCallback(it) }
        PermissionServiceProxy.goPermissionSettings(fragmentActivity, callback)
    }

    private class AlbumPermissionCallback(private val callback: (Boolean) -> Unit) :
        PermissionHelper.PermissionCallback {
        override fun onResult(
            granted: Boolean,
            grantedList: List<String>,
            notGrantedList: List<String>,
            shouldShowRationale: Boolean,
        ) {
            // Collapses the result to one boolean: true if the flag is set or anything at all was
            // granted.
            callback.invoke(granted || grantedList.isNotEmpty())
        }
    }

    protected open fun buildPermissionList(
        containVideo: Boolean
    ): List<String> {
        // Branch order matters. The API 34 check must come first because every API 34 target also
        // passes the API 33 check.
        val permissions = when {
            isAndroid14Target() -> {
                buildList {
                    add(Manifest.permission.READ_MEDIA_IMAGES)
                    if (containVideo) {
                        add(Manifest.permission.READ_MEDIA_VIDEO)
                    }
                    // Listed on API 34 targets whether or not video is wanted, so the user can
                    // answer with a partial selection.
                    add(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                }
            }

            isAndroid13Target() -> {
                buildList {
                    add(Manifest.permission.READ_MEDIA_IMAGES)
                    if (containVideo) {
                        add(Manifest.permission.READ_MEDIA_VIDEO)
                    }
                }
            }

            else -> {
                // Pre-API-33 targets use the single storage permission; containVideo has no
                // effect.
                listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        }

        // Copies into a mutable list so ACCESS_MEDIA_LOCATION can be appended. Example: an API 34
        // target with video and location enabled on API 29+ yields images, video, user-selected
        // and media location, in that order.
        return permissions.toMutableList().apply {
            if (FlowSettingsProxy.enableAccessMediaLocation() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                add(Manifest.permission.ACCESS_MEDIA_LOCATION)
            }
        }
    }

    protected open fun getPickActivityClass(): Class<out Activity> {
        // Falls back to the plain Activity class if the service throws or returns null.
        return runCatching {
            IInnerPhotoPickerService.getPhotoPickActivityClass()
        }.getOrNull() ?: Activity::class.java
    }

    protected open fun getLogTag(): String {
        return logTag
    }

    protected open fun logGrantedPermissions(grantedList: List<String>) {
        // A single grant is reported as partial only on an API 34 target when that one grant is
        // READ_MEDIA_VISUAL_USER_SELECTED. Any other single grant is reported as 1.
        if (grantedList.size == 1) {
            FLogger.i(getLogTag(), "only granted one: $grantedList")
            reportPermissionResult(
                granted = true,
                isPartial = isAndroid14Target() &&
                        grantedList.firstOrNull() == Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            )
        } else {
            // Two or more grants, or an empty list with the granted flag set, are reported as a
            // full grant (1).
            FLogger.i(getLogTag(), "granted all: $grantedList")
            reportPermissionResult(true)
        }
    }

    /**
     * 是否允许访问原图的Exif
     */
    protected open fun isMediaLocationGranted(context: Context): Boolean {
        // Returns true when the location feature is off or the device is below API 29, so callers
        // treat "not needed" the same as granted.
        return if (!FlowSettingsProxy.enableAccessMediaLocation() ||
            Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
            checkPermissionGranted(context, Manifest.permission.ACCESS_MEDIA_LOCATION)
        ) {
            true
        } else {
            false
        }
    }

    /**
     * 检测permission是否授权
     * @param permission 权限详情
     */
    protected fun checkPermissionGranted(context: Context, permission: String): Boolean {
        // Logs every check, so each permission query made by the methods above shows up in the
        // log.
        val result = ContextCompat.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_GRANTED
        FLogger.i(getLogTag(), "[checkSelfPermission] $permission:$result")
        return result
    }

    /**
     * 是否允许获取 media 可读的权限
     *
     */
    protected open fun hasReadImagePermissionLegacy( containVideo: Boolean): Boolean {
        val context = AppHost.getApplication()
        // Checks run from newest to oldest so that API 34 targets take the user-selected path
        // rather than the API 33 rule.
        return if (isAndroid14Target()) {
            hasReadImagePermissionFromAndroid14( containVideo)
        } else if (isAndroid13Target()) {
            // On API 33 targets the images grant is required first; without it video is never
            // checked.
            if (!checkPermissionGranted(context, Manifest.permission.READ_MEDIA_IMAGES)) {
                return false
            }

            if (containVideo) {
                checkPermissionGranted(context, Manifest.permission.READ_MEDIA_VIDEO)
            } else {
                true
            }
        } else {
            // Targets below API 33 rely only on READ_EXTERNAL_STORAGE, whatever containVideo says.
            checkPermissionGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }
}
