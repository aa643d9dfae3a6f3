/*
 * Builds a sign-in screen by inflating a shared frame layout and placing the step's layout in the
 * frame's content area, then wraps both views in a CommonUiContainer. Callers create it through
 * createContainer or factory.create, and then use the container to drive the frame's action button
 * and title bar.
 */
package com.ss.lark.android.passport.biz.base.ui

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.ss.android.lark.passport.infra.widget.CommonTitleBar
import com.ss.lark.android.passport.biz.R

/**
 * The frame of a sign-in screen: the title bar over the step's own content. [layout] is the
 * whole screen, [contentView] the step's content.
 */
class CommonUiContainer private constructor(
    @JvmField val layout: View,
    @JvmField val contentView: View
) {
    @JvmField
    val rootView: View = layout

    /**
     * Holds strong references only. Objects added here are never removed and stay reachable for as
     * long as the container is.
     */
    private val attached = ArrayList<Any>()

    /**
     * Looked up once at construction, so a frame layout without this id fails here.
     */
    private val actionButton: Button = layout.findViewById(R.id.passport_container_action)

    /**
     * Looked up again on every call rather than kept.
     */
    fun getTitleBar(): CommonTitleBar = layout.findViewById(R.id.signin_sdk_widget_title_bar)

    /** The screen's main button under the content (hidden until a step shows it). */
    fun setActionButtonText(text: CharSequence?) {
        actionButton.text = text
    }

    fun setActionButtonVisible(visible: Boolean) {
        actionButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setActionButtonClickListener(listener: View.OnClickListener?) {
        actionButton.setOnClickListener(listener)
    }

    /** Keeps [view] (a step's view object) for as long as the screen lives. */
    fun attachView(view: Any) {
        attached.add(view)
    }

    class Factory {
        fun create(activity: Activity, layoutRes: Int, parent: ViewGroup?, attachToParent: Boolean): CommonUiContainer =
            createContainer(activity, layoutRes, parent, attachToParent)
    }

    companion object {
        @JvmField
        val factory = Factory()

        /** Inflates the frame and [layoutRes] into its content area. */
        @JvmStatic
        fun createContainer(activity: Activity, layoutRes: Int, parent: ViewGroup?, attachToParent: Boolean): CommonUiContainer {
            val inflater = LayoutInflater.from(activity)
            // Passing the parent without attaching gives the frame the parent's layout params. The
            // frame is attached, if at all, only further below.
            val layout = inflater.inflate(R.layout.passport_common_ui_container, parent, false)
            val content = layout.findViewById<ViewGroup>(R.id.passport_container_content)
            // The step's layout also takes its layout params from the content area before it is
            // added to it.
            val contentView = inflater.inflate(layoutRes, content, false)
            content.addView(contentView)
            // Nothing is attached when parent is null, even with attachToParent true.
            if (attachToParent) parent?.addView(layout)
            return CommonUiContainer(layout, contentView)
        }
    }
}
