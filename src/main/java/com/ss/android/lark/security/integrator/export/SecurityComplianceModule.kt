package com.ss.android.lark.security.integrator.export

import android.app.Dialog
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.koin.java.KoinJavaComponent

/**
 * The security and compliance module: its dependency on the program, registered at the start,
 * and the global watermark.
 */
class SecurityComplianceModule private constructor() {

    companion object {
        const val WATERMARK_TAG = "security_global_watermark"

        private val shared by lazy { SecurityComplianceModule() }

        @JvmStatic
        fun getInstance(): SecurityComplianceModule = shared

        @JvmStatic
        fun getDependency(): ISecurityComplianceModuleDependency =
            KoinJavaComponent.get(ISecurityComplianceModuleDependency::class.java)
    }

    /**
     * Lays the foreground user's name over the dialog's window, once; nothing when nobody is
     * signed in.
     */
    fun attachGlobalWatermark(dialog: Dialog) {
        val decor = dialog.window?.decorView as? ViewGroup ?: return
        if (decor.findViewWithTag<View>(WATERMARK_TAG) != null) return
        val user = getDependency().realForegroundUser
        val name = user.userName ?: user.userId ?: return
        decor.addView(
            TextView(dialog.context).apply {
                tag = WATERMARK_TAG
                text = name
                gravity = Gravity.CENTER
                rotation = -30f
                setTextColor(Color.argb(40, 0, 0, 0))
                isClickable = false
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            },
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }
}
