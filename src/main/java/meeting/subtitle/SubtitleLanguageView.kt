/*
 * Lets openers show, close and query the settings without knowing whether the phone or the pad
 * dialog implements them.
 */
package meeting.subtitle

/**
 * The subtitle language settings as their opener holds them, whatever the device's form (the pad's
 * centred card or the phone's half screen): shown, closed, and asked whether they show.
 */
interface SubtitleLanguageView {
    fun show()

    fun dismiss()

    fun isShowing(): Boolean
}
