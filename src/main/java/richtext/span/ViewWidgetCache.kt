/*
 * Caches renderers on a View in a list of CachedWidget kept as a tag. put appends an entry and
 * creates the list on first use. find returns the first entry whose six values, key included, all
 * match, and leaves it in place, so repeated lookups return the same renderer.
 */
package richtext.span

import android.view.View
import io.noties.markwon.html.R

/**
 * View级别的Widget缓存
 */
object ViewWidgetCache {
    
    fun find(
        view: View,
        startIndex: Int,
        endIndex: Int,
        dataType: String,
        text: String,
        extra: String,
        key: String
    ): WidgetRenderer? {
        val rawCache = view.getTag(R.id.markwon_cached_lynx_widget_list)
        val cacheList = rawCache as? MutableList<CachedWidget> ?: return null
        
        val cachedWidget = cacheList.find { cached ->
            cached.startIndex == startIndex &&
            cached.endIndex == endIndex &&
            cached.dataType == dataType &&
            cached.text == text &&
            cached.extra == extra &&
            cached.key == key
        } ?: return null
        
        return cachedWidget.renderer
    }
    
    fun put(
        view: View,
        startIndex: Int,
        endIndex: Int,
        dataType: String,
        text: String,
        extra: String,
        key: String,
        renderer: WidgetRenderer
    ) {
        val rawCache = view.getTag(R.id.markwon_cached_lynx_widget_list)
        // Each put appends, so putting the same values twice leaves two entries, and find then
        // returns the earlier one.
        val cacheList = (rawCache as? MutableList<CachedWidget>) ?: mutableListOf()
        cacheList.add(CachedWidget(startIndex, endIndex, dataType, text, extra, key, renderer))
        view.setTag(R.id.markwon_cached_lynx_widget_list, cacheList)
    }
}
