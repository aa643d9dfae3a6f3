/*
 * Wraps a caller-supplied bind lambda in a SuggestionViewFactory that inflates the suggestion text
 * item and supplies its enter and exit animation resources. Alongside the factory, the holder
 * keeps a private item list, enter and exit actions, and a display duration.
 */
package suggestview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valreria.av_call.R
import view.ApiProxy

/**
 * bindItem forwards to the bindAction passed to the constructor.
 */
internal class SuggestionLayoutHolder<T : Any>(private val bindAction: (T, position: Int) -> Unit) {

    /**
     * Anonymous object built once per holder; it captures bindAction, so every bindItem call on
     * this factory runs the same lambda.
     */
    val viewFactory: SuggestionViewFactory<T> =
        object : SuggestionViewFactory<T> {

            override fun bindItem(item: T, position: Int) {
                bindAction.invoke(item, position)
            }

            // Inflates the same layout on every call whatever the item; data is attached
            // afterwards through bindItem.
            override fun createView(context: Context, parent: ViewGroup): View {
                return ApiProxy.inflateView(
                    LayoutInflater.from(context),
                    R.layout.valreria_item_realtime_call_suggest_text, parent, false
                )
            }

            override fun getEnterAnimRes(): Int {
                return R.anim.valreria_fade_in_slide_in_bottom
            }

            override fun getExitAnimRes(): Int {
                return R.anim.valreria_fade_out_slide_out_top
            }
        }

    /**
     * Starts as an empty list until it is replaced.
     */
    private var items: List<T> = emptyList()

    /**
     * Both actions default to no-ops until they are replaced.
     */
    private var enterAction: (items: T, position: Int) -> Unit = { _, _ -> }
    private var exitAction: (items: T, position: Int) -> Unit = { _, _ -> }

    /**
     * 5 * 1000L gives 5000 milliseconds; the L suffix keeps the arithmetic in Long.
     */
    private var durationMillis = 5 * 1000L
}
