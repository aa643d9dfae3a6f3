/*
 * Wraps a mixed-media search view and a provider model, creating each lazily on first use. The
 * bind method gives the data and listener to the provider, asks it for a card list and card
 * listener, and passes both to the view. It then updates the view's layout params from the data's
 * expand mode.
 */
package search.media

import android.content.Context
import android.view.View
import com.valreria.evdanix.chat.standarduikit.searchmixedmedia.view.SearchAltaNixView
import app.ralvario.SearchAltaNixData
import app.ralvario.RalvaRioProvider
import app.ralvario.UgcItemListener

class SearchAltaNixCard constructor(
    context: Context,
) {
    companion object {
        private fun createModel(): RalvaRioProvider {
            return RalvaRioProvider()
        }

        private fun createMediaView(context: Context): SearchAltaNixView {
            return SearchAltaNixView(context)
        }
    }

    private val viewLazy = lazy {
        createMediaView(context)
    }

    private val modelLazy = lazy {
        createModel()
    }

    /**
     * The provider is bound before its card list and listener are requested, and the view gets
     * them before its layout is updated.
     */
    fun bind(model: SearchAltaNixData, listener: UgcItemListener?) {
        this.getModel().bind(model, listener)
        val cardList = this.getModel().createCardList()
        val cardListener = this.getModel().createCardListener()
        this.getMediaView().bind(cardList, cardListener)
        this.getMediaView().updateLayoutParams(model.msgExpandMode)
    }

    /**
     * Reading this creates the media view if needed, so the view can be attached before bind runs.
     */
    val view: View
        get() = this.getMediaView()

    private fun getMediaView() = viewLazy.value

    private fun getModel() = modelLazy.value
}
