/*
 * Builds the subtitle language dialogs and views. createLanguageView, createStyleDialog and
 * createLanguageDialog pick a pad or a half-screen class by DeviceUtils2.isPad(), while
 * createOptionsDialog returns the same class on every device. Each factory method passes the
 * activity and the nullable host view straight to the constructor. Only the style and language
 * dialogs receive a LanguageListener.
 */
package vc.subtitle.callback

import android.app.Activity
import app.meeting.recordtoolbar.SelectInterpretationDialog
import com.ss.android.vc.common.utils.DeviceUtils2
import com.ss.android.vc.meeting.basedialog.BaseDialog2
import com.ss.android.vc.meeting.module.mm.subtitle.control.MMSubtitleHost
import meeting.subtitle.SubtitleLanguageHalfScreenDialog
import meeting.subtitle.SubtitleLanguagePadDialog
import meeting.subtitle.SubtitleLanguageView
import vc.subtitle.dialog.SubtitleLanguageHalfScreenDialog as SubtitleLanguageSelectHalfScreenDialog
import vc.subtitle.dialog.SubtitleLanguagePadDialog as SubtitleLanguageSelectPadDialog
import spokenlanguage.SubtitleLanguageDialog
import spokenlanguage.SubtitleLanguageHalfScreenDialog as SubtitleStyleHalfScreenDialog

/**
 * 语言设置弹窗dialog的工厂类
 */
object SubtitleDialogFactory {
    /**
     * 创建语言设置view
     */
    fun createLanguageView(activity: Activity, hostView: MMSubtitleHost.MMSubtitleHostView?): SubtitleLanguageView {
        // isPad is checked on each call, and these classes come from meeting.subtitle, not the
        // vc.subtitle.dialog ones used by createLanguageDialog.
        return if (DeviceUtils2.isPad()) {
            SubtitleLanguagePadDialog(activity, hostView)
        } else {
            SubtitleLanguageHalfScreenDialog(activity, hostView)
        }
    }

    /**
     * 创建语言选项dialog
     */
    fun createOptionsDialog(activity: Activity, hostView: MMSubtitleHost.MMSubtitleHostView?): BaseDialog2 {
        // One dialog class for pad and phone; a null hostView is passed on unchanged.
        return SelectInterpretationDialog(activity, hostView)
    }

    /**
     * 创建语言设置dialog
     */
    fun createStyleDialog(activity: Activity, hostView: MMSubtitleHost.MMSubtitleHostView?, onChange: LanguageListener): BaseDialog2 {
        return if (DeviceUtils2.isPad()) {
            SubtitleLanguageDialog(activity, hostView, onChange)
        } else {
            // SubtitleStyleHalfScreenDialog is an import alias for the spokenlanguage half-screen
            // class.
            SubtitleStyleHalfScreenDialog(activity, hostView, onChange)
        }
    }

    /**
     * 创建字幕语言选择弹窗
     */
    fun createLanguageDialog(activity: Activity, hostView: MMSubtitleHost.MMSubtitleHostView?, onChange: LanguageListener): BaseDialog2 {
        return if (DeviceUtils2.isPad()) {
            SubtitleLanguageSelectPadDialog(activity, hostView, onChange)
        } else {
            // Both branches use import aliases for the vc.subtitle.dialog classes, which share
            // simple names with the meeting.subtitle ones.
            SubtitleLanguageSelectHalfScreenDialog(activity, hostView, onChange)
        }
    }
}
