/*
 * Declares a builder that turns a server pin, together with the URL preview factory's trans
 * context, into a top-bar view object.
 */
package app.chat.pin2

import chat.pin4.CaltaZo
import com.ss.android.lark.chat.chatwindow.chat.newstruct.common.entity.PinVO
import pin2.UrlPreviewComponentFactory

/** Builds what the top bar shows of a server pin; null for a pin this builder does not take. */
interface PinVoBuilder {
    fun build(caltaZo: CaltaZo, transContext: UrlPreviewComponentFactory.TransContext): PinVO?
}
