/*
 * Shows an in-meeting tip asking for the phone-state permission on Android S and later, and tells
 * the participant control once the permission is granted. onStart checks the permission. When it
 * is missing, onStart shows a single tip unless one was already shown; when it is granted, onStart
 * removes the tip and notifies. Tapping the tip's button dismisses the tip and then either
 * requests the permission at runtime or opens system settings, as chosen by
 * shouldRequestPermission. A granted request result also notifies, and the active flag limits the
 * participant control to hearing the grant once per instance.
 */
package vc.meeting.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.fragment.presenter.MeetingSession
import com.ss.android.lark.utils.UIHelper
import com.ss.android.vc.R
import com.ss.android.vc.common.permission.EasyPermissions
import com.ss.android.vc.common.utils.VcCommonUtils
import com.ss.android.vc.common.widget.TipInfoView
import com.ss.android.vc.dependency.AppContextProvider
import com.ss.android.vc.entity.VcI18nKeyInfo
import com.ss.android.vc.entity.VcMsgInfo
import com.ss.android.vc.meeting.module.base.MeetingContainerModule
import com.ss.vc.base.platform.impl.Logger
import kotlin.jvm.JvmStatic
import permission.PermissionCallback
import permission.PermissionSettings

class ReadPhoneStatePermissionTipsControl(session: MeetingSession, container: ViewGroup) :
    MeetingContainerModule<Any>(session, container) {

    companion object {

        private const val TAG = "ReadPhoneStatePermissionTipsControl"

        @JvmStatic
        fun isAtLeastAndroidS(): Boolean {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
        }
    }

    private val context: Context
    private var tipInfoView: TipInfoView? = null
    /**
     * Set when a tip is shown and cleared only by destroy. Dismissing the tip leaves it true, so
     * onStart shows the tip at most once between destroys.
     */
    private var tipsShowed = false
    /**
     * Becomes true only after the participant control was reached, so a call that finds no control
     * leaves it false and a later call can still notify.
     */
    private var active = false

    init {
        context = container.context
    }

    private fun dismissTip() {
        tipInfoView?.let {
            it.dismiss()
            tipInfoView = null
        }
    }

    override fun getContainerViewId(): Int {
        return R.id.container_notice
    }

    fun onStart() {
        Logger.logInfo(TAG, "[onStart]", "")
        // Below Android S, onStart does nothing beyond logging.
        if (isAtLeastAndroidS()) {
            val selfPermission = checkPhonePermission()
            if (selfPermission != PackageManager.PERMISSION_GRANTED) {
                // 未授予权限，每次透出tips保持只有一个tips在最上层
                if (!tipsShowed) {
                    showTips()
                }
            } else {
                // 已授予权限
                dismissTip()
                notifyPermissionGranted()
            }
        }
    }

    fun onStop() {
        Logger.logInfo(TAG, "[onStop]", "")
    }

    override fun destroy() {
        Logger.logInfo(TAG, "[destroy]", "")
        tipInfoView = null
        // Resetting the flag lets a later onStart show the tip again.
        tipsShowed = false
    }

    private fun checkPhonePermission(): Int {
        return ContextCompat.checkSelfPermission(
            AppContextProvider.getAppContext(),
            Manifest.permission.READ_PHONE_STATE
        )
    }

    private fun goToSettings() {
        Logger.logInfo(TAG, "[goToSettings]", "")
        PermissionSettings.openSettings(
            VcCommonUtils.getActivity(context),
            19992
        )
    }

    private fun showTips() {
        // Removing any current tip first keeps at most one tip view referenced by this control.
        dismissTip()
        Logger.logInfo(
            TAG,
            "[showTips]",
            "mContext is null ? " + (context == null)
        )
        if (context != null) {
            tipsShowed = true
            var tipInfo = TipInfoView(context)
            tipInfo.setClickable(true)
            tipInfo.setFocusable(true)
            tipInfo.setTipIcon(VcMsgInfo.IconType.getValue(VcMsgInfo.IconType.INFO))
            configureTip(tipInfo)
            tipInfo.setTextButtonVisible(true)
            tipInfo.setCloseButtonVisible(true)
            tipInfo.setNeedCountDown(false)
            tipInfo.show(container)
            tipInfoView = tipInfo
        }
    }

    private fun configureTip(tipInfo: TipInfoView?) {
        tipInfo?.apply {
            val msgInfo = VcMsgInfo()
            val keyInfo = VcI18nKeyInfo().apply {
                type = VcI18nKeyInfo.Type.READ_PHONE_PERMISSION_TIPS
            }
            msgInfo.msg_i18n_key = keyInfo
            msgInfo.message = UIHelper.getString(R.string.View_G_AccessCallStatusMute)
            // The button title uses the same check as onJump: "yes" when a runtime request will
            // follow, "open settings" otherwise.
            setTextButtonTitle(resources.getString(if (shouldRequestPermission()) R.string.View_VM_YesButton else R.string.View_G_OpenSettings))

            this@apply.setMessage(meeting.getMeetingId(), msgInfo, object : TipInfoView.OnJumpListener {
                override fun onJump(keyInfo: VcI18nKeyInfo?) {
                    // This clears tipInfoView but not tipsShowed, so the tip does not come back on
                    // the next onStart.
                    dismissTip()
                    Logger.logInfo(TAG, "[onJump]", "")
                    if (shouldRequestPermission()) {
                        requestPermission()
                    } else {
                        goToSettings()
                    }
                }
            })
        }
    }

    private fun requestPermission() {
        Logger.logInfo(TAG, "[requestPermission]", "")
        EasyPermissions.C(
            this.meeting?.getVideoChat(),
            this.meeting?.getMeetingInfo(),
            VcCommonUtils.getActivity(context), Manifest.permission.READ_PHONE_STATE, "", UIHelper.getString(
                R.string.View_G_AccessCallStatusMute
            ),
            object : PermissionCallback {
                override fun onResult(isGranted: Boolean) {
                    Logger.logInfo(TAG, "[permissionGranted]", "isGranted: $isGranted")
                    if (isGranted) {
                        // A denied result changes nothing here; the next onStart still finds the
                        // permission missing but shows no new tip while tipsShowed is true.
                        notifyPermissionGranted()
                    }
                }
            }, EasyPermissions.Source.IN_MEETING, "LARK-PSDA-VC_ReadPhoneStatePermissionTipsControl_requestPermission"
        )
    }

    private fun notifyPermissionGranted() {
        if (active) return
        this.meeting?.getRootControl()?.getParticipantControl()?.let {
            it.onReadPhoneStatePermissionGranted()
            active = true
        }
    }

    private fun shouldRequestPermission(): Boolean {
        return !EasyPermissions.B(
            VcCommonUtils.getActivity(context),
            Manifest.permission.READ_PHONE_STATE
        )
    }
}
