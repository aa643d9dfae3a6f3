/*
 * Abstracts the screen a sign-in step runs in. Host adapts a Fragment: it reads the activity and
 * context from the fragment and owns at most one loading dialog.
 */
package com.ss.android.lark.passport.infra.base.architecture

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.ss.android.lark.passport.infra.util.DialogUtils

/** What a sign-in step's presenter and views run in: the activity of the step's screen. */
interface ActivityHost {
    fun getActivity(): Activity?

    fun currentActivity(): Activity? = getActivity()

    fun getContext(): Context?

    fun showLoading()

    fun hideLoading()

    /** The host of a step shown as a fragment. */
    class Host(private val fragment: Fragment) : ActivityHost {
        // Null while no dialog is held, so showLoading won't stack a second dialog on top of one.
        private var loading: DialogUtils.LoadingDialog2? = null

        override fun getActivity(): Activity? = fragment.activity

        override fun getContext(): Context? = fragment.context

        override fun showLoading() {
            // showLoadingDialog returns null when there is no live activity, so loading stays null
            // and a later call tries again.
            if (loading == null) loading = DialogUtils.showLoadingDialog(getActivity())
        }

        override fun hideLoading() {
            // Clearing the field lets the next showLoading open a fresh dialog.
            loading?.dismiss()
            loading = null
        }
    }
}
