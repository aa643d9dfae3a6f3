/*
 * A lazily built singleton. Its one method takes the fragment's root ViewGroup and the foreground
 * user from the security dependency in Koin. It then passes the root, a fixed tag and a display
 * name to SecurityComplianceModule.layNameWatermark.
 */
package com.ss.android.lark.watermark.userscope

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ss.android.lark.security.integrator.export.ISecurityComplianceModuleDependency
import com.ss.android.lark.security.integrator.export.SecurityComplianceModule
import org.koin.java.KoinJavaComponent

/** The signed-in user's global watermark, laid over pages (once each). */
class WatermarkModuleV3 private constructor() {

    /** Lays the foreground user's name over [fragment]'s view; nothing without a view or a signed-in user. */
    fun attachGlobalWatermark2(fragment: Fragment) {
        // A fragment whose view is not yet created, or is not a ViewGroup, is skipped, so the call
        // belongs after the view exists.
        val root = fragment.view as? ViewGroup ?: return
        val user = KoinJavaComponent.getOrNull<ISecurityComplianceModuleDependency>(ISecurityComplianceModuleDependency::class.java)
            ?.realForegroundUser ?: return
        // The user id stands in when there is no user name; with neither, nothing is laid.
        SecurityComplianceModule.layNameWatermark(root, SecurityComplianceModule.WATERMARK_TAG, user.userName ?: user.userId ?: return)
    }

    companion object {
        private val shared by lazy { WatermarkModuleV3() }

        @JvmStatic
        fun getInstance(): WatermarkModuleV3 = shared
    }
}
