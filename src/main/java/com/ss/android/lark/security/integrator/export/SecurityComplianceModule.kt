/*
 * Gives the security code its program dependency, looked up through Koin on each getDependency
 * call, and lays a name watermark: attachGlobalWatermark takes the foreground user's name or id
 * and hands it to layNameWatermark on the dialog's decor view.
 */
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

        /**
         * Built on the first getInstance call; the constructor is private, so this is the only
         * instance.
         */
        private val shared by lazy { SecurityComplianceModule() }

        @JvmStatic
        fun getInstance(): SecurityComplianceModule = shared

        @JvmStatic
        fun getDependency(): ISecurityComplianceModuleDependency =
            KoinJavaComponent.get(ISecurityComplianceModuleDependency::class.java)

        /** Lays [name], faint and slanted, over the whole of [root] under [tag], once. */
        @JvmStatic
        fun layNameWatermark(root: ViewGroup, tag: String, name: String) {
            // The tag check makes repeated calls harmless: a second call on the same root adds
            // nothing, even when it carries another name.
            if (root.findViewWithTag<View>(tag) != null) return
            root.addView(
                TextView(root.context).apply {
                    this.tag = tag
                    text = name
                    gravity = Gravity.CENTER
                    rotation = -30f
                    // An alpha of 40 out of 255 keeps the text faint over the content.
                    setTextColor(Color.argb(40, 0, 0, 0))
                    isClickable = false
                    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                },
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
        }
    }

    /**
     * Lays the foreground user's name over the dialog's window, once; nothing when nobody is
     * signed in.
     */
    fun attachGlobalWatermark(dialog: Dialog) {
        val decor = dialog.window?.decorView as? ViewGroup ?: return
        val user = getDependency().realForegroundUser
        // Uses the user name first, then the user id; with neither, no watermark is laid.
        layNameWatermark(decor, WATERMARK_TAG, user.userName ?: user.userId ?: return)
    }
}
