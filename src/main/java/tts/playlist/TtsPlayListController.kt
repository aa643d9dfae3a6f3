/*
 * Keeps an ordered list of TTS items keyed by document token, plus the current item, and mirrors
 * both into LiveData. playListLive gets a fresh copy after every change. currentItemLive gets the
 * newest non-null current item, and itemChanges gets every old-to-new switch. An item becomes
 * current when it is added while nothing is current, when findItem plays it, or when a
 * TtsPlayerItem asks to play through the onPlayRequested hook set on adding. The values are set
 * with LiveData.setValue, so these methods must run on the main thread.
 */
package tts.playlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.ee.bear.tts.TtsResult

/**
 * The TTS playlist: its order (one item per document token), the current item, the filters that keep
 * items in it, the listeners of play results, and prefetching the item after the current one.
 */
class TtsPlayListController : TtsController {
    private val items = ArrayList<TtsService2>()
    private val filters = ArrayList<TtsItemFilter>()
    private val resultListeners = ArrayList<TtsResultFilter>()
    private var current: TtsService2? = null

    private val playList = MutableLiveData<List<TtsService2>>(emptyList())
    private val currentItem = MutableLiveData<TtsService2>()
    private val changes = MutableLiveData<TtsItemChange<TtsService2?>>()

    override val playListLive: LiveData<List<TtsService2>> get() = playList
    override val currentItemLive: LiveData<TtsService2> get() = currentItem
    override val itemChanges: LiveData<TtsItemChange<TtsService2?>> get() = changes

    /** An item that a filter refuses, or whose document is already listed, is not added; the first item added becomes current. */
    override fun addToPlayList(item: TtsService2) {
        // Duplicates are judged by currentToken, not identity, so a different object for an
        // already listed token is ignored.
        if (items.any { it.currentToken == item.currentToken } || !accepted(item)) return
        items.add(item)
        (item as? TtsPlayerItem)?.onPlayRequested = { setCurrent(it) }
        publishList()
        // Only an item added while nothing is current becomes current; later additions just join
        // the list.
        if (current == null) setCurrent(item)
    }

    /**
     * Unlike getPreviousItem, this returns the item itself at the start of the list instead of
     * null.
     */
    override fun getLastItem(item: TtsService2): TtsService2 = getItemBefore(item) ?: item

    override fun getNextItem(item: TtsService2): TtsService2 = getItemAfter(item) ?: item

    override fun findItem(token: String, playNow: Boolean): TtsService2? {
        val found = items.firstOrNull { it.currentToken == token } ?: return null
        if (playNow) setCurrent(found)
        return found
    }

    /** Each result listener is asked in turn; it takes the result when it accepts it. */
    override fun onResult(result: TtsResult) {
        // Iterating a copy lets a listener remove itself during the call without a
        // ConcurrentModificationException.
        ArrayList(resultListeners).forEach { it.accept(result) }
    }

    override fun getPreviousItem(item: TtsService2): TtsService2? = getItemBefore(item)

    override fun getItemBefore(item: TtsService2): TtsService2? {
        val index = indexOf(item)
        // An item whose token is not listed gives index -1 and so null. With the list A, B, C, B
        // gives A and A gives null.
        return if (index > 0) items[index - 1] else null
    }

    override fun getItemAfter(item: TtsService2): TtsService2? {
        val index = indexOf(item)
        // With the list A, B, C, B gives C, and C or an unlisted item gives null.
        return if (index >= 0 && index < items.size - 1) items[index + 1] else null
    }

    /** Items that the new filter refuses leave the playlist; a refused current item passes the turn to the next one (else the one before). */
    override fun addFilter(filter: TtsItemFilter) {
        // A filter already present is ignored, so it is never applied twice.
        if (filter in filters) return
        filters.add(filter)
        // Only the new filter is checked against existing items, because they already passed the
        // earlier filters.
        val refused = items.filter { !filter.accept(it) }
        if (refused.isEmpty()) return
        val cur = current
        var successor: TtsService2? = null
        // The successor is chosen from the list before removal. With A, B, C, D, current B, and B
        // and C refused, the successor is D. With B, C and D refused it is A, and with all refused
        // it is null.
        if (cur != null && cur in refused) {
            val index = items.indexOf(cur)
            successor = items.drop(index + 1).firstOrNull { it !in refused }
                ?: items.take(index).lastOrNull { it !in refused }
        }
        items.removeAll(refused.toSet())
        // Refused items are paused, not destroyed.
        refused.forEach { it.pause() }
        publishList()
        // With no successor, setCurrent(null) sends (old, null) on itemChanges, while
        // currentItemLive keeps its last value.
        if (cur != null && cur in refused) setCurrent(successor)
    }

    /** Items already filtered out stay out; later additions are no longer checked against it. */
    override fun removeFilter(filter: TtsItemFilter) {
        filters.remove(filter)
    }

    override fun addResultListener(listener: TtsResultFilter) {
        if (listener !in resultListeners) resultListeners.add(listener)
    }

    override fun removeResultListener(listener: TtsResultFilter) {
        resultListeners.remove(listener)
    }

    /** Every item is destroyed and there is no current item any more. */
    override fun clearPlayList() {
        // The list is emptied before the onDestroy calls, so they run over a copy.
        val old = ArrayList(items)
        items.clear()
        old.forEach { it.onDestroy() }
        publishList()
        setCurrent(null)
    }

    /** Loads the item after the current one; with none the callback hears a failure. */
    override fun prefetch(isUserMove: Boolean, ttsResultCallback: TtsResultCallback) {
        // There is nothing to prefetch when no item is current or the current item is last.
        val next = current?.let { getItemAfter(it) }
        if (next == null) {
            ttsResultCallback.onTtsResult(TtsResult(TtsResult.Code.FAILED, "no item after the current one"))
            return
        }
        next.loadNext(next.currentToken, ttsResultCallback)
    }

    private fun accepted(item: TtsService2) = filters.all { it.accept(item) }

    /**
     * Lookups use the token, so an equal-token object finds the listed item's position.
     */
    private fun indexOf(item: TtsService2) = items.indexOfFirst { it.currentToken == item.currentToken }

    private fun publishList() {
        // A new list is published each time, so observers hold a snapshot unaffected by later
        // changes.
        playList.value = ArrayList(items)
    }

    private fun setCurrent(item: TtsService2?) {
        val last = current
        // Setting the same object again sends no events.
        if (last === item) return
        current = item
        // null is never posted to currentItem; only itemChanges carries the switch to nothing.
        if (item != null) currentItem.value = item
        changes.value = TtsItemChange(last, item)
    }
}
