/*
 * Caches CachedWidget entries in a list kept as a ViewGroup tag; clearCache drops the whole list,
 * while find returns the first match and removes it, so one entry answers only one lookup.
 */
@file:JvmName("ViewGroupWidgetCache")

package richtext.span

import android.view.ViewGroup
import io.noties.markwon.html.R

// ViewGroup级别的Widget缓存

fun clearCache(viewGroup: ViewGroup) {
    viewGroup.setTag(R.id.markwon_cached_widget_list, null)
}

fun find(
    viewGroup: ViewGroup,
    startIndex: Int,
    endIndex: Int,
    dataType: String,
    text: String,
    extra: String
): WidgetRenderer? {
    val rawCache = viewGroup.getTag(R.id.markwon_cached_widget_list)
    val cacheList = rawCache as? MutableList<CachedWidget> ?: return null
    
    // The match compares five values and ignores the key field.
    val cachedWidget = cacheList.find { cached ->
        cached.startIndex == startIndex &&
        cached.endIndex == endIndex &&
        cached.dataType == dataType &&
        cached.text == text &&
        cached.extra == extra
    } ?: return null
    
    cacheList.remove(cachedWidget)
    viewGroup.setTag(R.id.markwon_cached_widget_list, cacheList)
    
    return cachedWidget.renderer
}
