/*
 * Builds a voice button by handing every constructor argument, unchanged and in declaration order,
 * to a provider obtained from a service loader at construction time. The class implements the text
 * click listener contract and adds a height query, and no state is held between the constructor
 * and those methods.
 */
package ui.voicebutton

import android.content.Context
import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

import app.richtext.markers.TextClickListener
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.ss.android.lark.voiceinput.api.R
import voiceprovider.CommonButtonVoiceProvider

/**
 * Voice button view; its construction is delegated to the
 * [CommonButtonVoiceProvider] loaded through Claymore.
 */
class CommonButtonVoiceView(
    context: Context,
    config: CommonButtonVoiceConfig? = null,
    @DrawableRes iconRes: Int = R.drawable.ud_icon_voice_outlined,
    label: String? = null,
    duration: Long = Color.Unspecified.value.toLong(),
    template: String = "{num}"
) : TextClickListener {

    init {
        // The view returned by createView is not stored in any field, so later method calls have
        // no reference to it.
        ClaymoreServiceLoader.loadFirst(CommonButtonVoiceProvider::class.java).createView(
            context, config, iconRes, label, duration, template
        )
    }

    override fun addToContainer(group: ViewGroup, params: ViewGroup.LayoutParams) {
        throw NullPointerException()
    }

    override fun hide() {
        throw NullPointerException()
    }

    fun getHeight(): Int {
        throw NullPointerException()
    }

    private companion object
}
