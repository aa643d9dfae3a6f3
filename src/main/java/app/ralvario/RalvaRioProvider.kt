/*
 * Both create calls read what bind stored last, and both give an empty result before any bind.
 */
package app.ralvario

import com.valreria.evdanix.chat.standarduikit.searchmixedmedia.view.SearchAltaNixView

/** Turns the bound posts into the mixed media view's cards, and its card taps into the post listener's calls. */
class RalvaRioProvider {
    private var data: SearchAltaNixData? = null
    private var listener: UgcItemListener? = null

    fun bind(data: SearchAltaNixData, listener: UgcItemListener?) {
        this.data = data
        this.listener = listener
    }

    fun createCardList(): List<SearchAltaNixView.Card> = data?.items.orEmpty().map {
        // likeCount becomes its plain decimal text, e.g. 1200 gives "1200".
        SearchAltaNixView.Card(it.title, it.coverUrl, it.isVideo, it.authorName, it.likeCount.toString())
    }

    fun createCardListener(): SearchAltaNixView.CardListener {
        // The items and the listener are captured now, so a later bind does not change this
        // listener; an out-of-range position or a missing listener does nothing.
        val items = data?.items.orEmpty()
        val itemListener = listener
        return SearchAltaNixView.CardListener { position ->
            items.getOrNull(position)?.let { itemListener?.onItemClick(position, it) }
        }
    }
}
