/*
 * Builds an AlertDialog with a single checkbox item that starts checked when the reported type is
 * SAVE. Any toggle goes to the dependency's onAudioSaveChecked. Its asynchronous result is then
 * forwarded together with the type read when the dialog was built. The OK button only closes the
 * dialog.
 */
package com.ss.android.vc.meeting.module.mm.topbar.settings

import android.app.Activity
import android.app.AlertDialog
import com.norriren.framework.callback.Entity.ErrorResult
import com.norriren.framework.callback.IGetDataCallback
import com.ss.android.lark.vc.api.MmAudioSaveType
import com.ss.android.vc.R
import vc.meeting.topbar.TopBarView

/**
 * The minutes top bar's settings dialog: whether the recording saves the meeting's audio. It shows
 * the save type the dependency reports; checking the option asks the record host for the type it
 * now keeps and hands the change (the shown type, the kept one) back to the dependency.
 */
object MMAudioSaveDialogFactory {
    @JvmStatic
    fun create(activity: Activity, dependency: TopBarView.Dependency?): AlertDialog {
        // With no dependency, or a null type from it, the dialog assumes SAVE and the box starts
        // checked.
        val shown = dependency?.getAudioSaveType() ?: MmAudioSaveType.SAVE
        val labels = arrayOf(activity.getString(R.string.MMWeb_G_SaveAudio_Option))
        val checked = booleanArrayOf(shown == MmAudioSaveType.SAVE)
        return AlertDialog.Builder(activity)
            .setTitle(R.string.MMWeb_G_AudioSettings_Title)
            .setMultiChoiceItems(labels, checked) { _, _, _ ->
                dependency?.onAudioSaveChecked(object : IGetDataCallback<MmAudioSaveType> {
                    // On error nothing is passed back, so the dependency hears of no change.
                    override fun onError(err: ErrorResult?) {}

                    override fun onSuccess(data: MmAudioSaveType) {
                        // dependency is non-null here, because this callback is built only as the
                        // argument of dependency?.onAudioSaveChecked; shown keeps the value read
                        // at creation.
                        dependency.onAudioSaveTypeChanged(shown, data)
                    }
                })
            }
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }
}
