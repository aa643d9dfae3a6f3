/*
 * Builds the setting popup with its listener, schedules it to show on the activity's decor view,
 * and returns it at once, before it is visible. The language list opened from the popup is
 * anchored to the same decor view. The chosen key is saved through TranslateSettingService as soon
 * as it is picked, before confirm or cancel.
 */
package translate.popup

import android.app.Activity
import com.ss.android.vc.meeting.module.chat.translate.TranslateSettingService
import translate.language.LanguageSelectListener
import translate.language.TranslateLanguagePopup

/**
 * The meeting chat's auto-translate setting as the launcher opens it: the setting popup over the
 * activity; its language line opens the language list (the pick becomes the target language and the
 * popup's title), confirm turns auto-translation on, cancel leaves it as it was.
 */
object TranslateScreens {
    @JvmStatic
    fun autoTranslateSetting(activity: Activity): TranslateSettingPopup {
        val anchor = activity.window.decorView
        // lateinit lets the listener refer to the popup that it is passed into. The listener only
        // reads it when a language is picked, which is after the assignment.
        lateinit var popup: TranslateSettingPopup
        popup = TranslateSettingPopup(activity, object : TranslateSettingPopup.Listener {
            override fun onTranslate() {
                TranslateLanguagePopup.create(
                    activity,
                    TranslateSettingService.getTargetLanguageKey(),
                    TranslateSettingService.getSupportedLanguages(),
                    object : LanguageSelectListener {
                        override fun onLanguageSelected(key: String?, displayName: String?) {
                            TranslateSettingService.setTargetLanguageKey(key)
                            popup.setTitleText(displayName)
                        }
                    },
                ).prepare().show(anchor)
            }

            override fun onConfirm() = TranslateSettingService.setAutoTranslateEnabled(true)

            override fun onCancel() {}
        })
        // View.post runs the show later on the UI thread, after the current work finishes.
        anchor.post { popup.showAt(anchor) }
        return popup
    }
}
