/*
 * bind stores the view data and the environment. buildUiModel, the icon provider and
 * onVisibilityChanged read them only when called, so a rebind also reaches a provider already
 * handed out.
 */
package chat.textloading

import android.content.Context

/**
 * Turns a reply's loading block into what its view shows: the text, whether it pulses (scene 4)
 * or shows compact (scene 2), and, through [getProvider], the icon for the page's light or dark look.
 */
class TextLoadingPresenter {
    private var data: ReplyTextLoadingVMData? = null
    private var environment: TextLoadingEnvironment? = null

    fun bind(vmData: ReplyTextLoadingVMData, environment: TextLoadingEnvironment?) {
        data = vmData
        this.environment = environment
    }

    fun buildUiModel(): UiModel {
        val vm = data
        // Before bind: empty text, not pulsing and not compact.
        return UiModel(text = vm?.text.orEmpty(), pulsing = vm?.isScene4 == true, compact = vm?.isScene2 == true)
    }

    fun getProvider(): ElementProvider = ElementProvider { context ->
        val vm = data
        // The dark icon is used only in night mode with a non-empty dark URL; for example, night
        // mode with iconUrlDark "" gives iconUrl. With no environment, it is never night.
        if (vm != null && environment?.isNightMode(context) == true && !vm.iconUrlDark.isNullOrEmpty()) vm.iconUrlDark else vm?.iconUrl
    }

    /** What the loading view shows. */
    data class UiModel(val text: String, val pulsing: Boolean, val compact: Boolean)

    /** Gives the loading view its icon's URL for its context (null: no icon). */
    fun interface ElementProvider {
        fun iconUrl(context: Context): String?
    }

    /** Tells the page the loading shows or hides. */
    fun onVisibilityChanged(visible: Boolean) {
        environment?.onLoadingVisibilityChanged(visible)
    }
}
