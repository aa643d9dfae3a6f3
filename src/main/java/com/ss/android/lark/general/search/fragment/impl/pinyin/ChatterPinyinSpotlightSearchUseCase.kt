/*
 * Keeps a process-wide list of entries, each holding its type, its info, and its title and pinyin
 * worked out once when indexed. index replaces an entry of the same type and id. prepareForSearch
 * normalizes the query, filters the list under the same lock, then calls back on the caller's
 * thread with the matches or null.
 */
package com.ss.android.lark.general.search.fragment.impl.pinyin

import app.search.result3.PreSearchResult
import com.bytedance.lark.pb.search.v2.SearchEntityType
import com.ss.android.lark.search.dto.info.SearchBaseInfo
import android.icu.text.Transliterator
import java.util.Locale

/**
 * The local (spotlight) search a page runs before the server answers: the entries of the local
 * index of the asked types whose title holds the keyword, or whose pinyin (whole syllables, or
 * their initials) starts with it, so "zhang" and "zs" find 张三. The index holds what the program
 * saw before ([index]); it is shared by every page.
 */
class ChatterPinyinSpotlightSearchUseCase {

    fun prepareForSearch(query: String, types: List<SearchEntityType>, callback: ((PreSearchResult?) -> Unit)?) {
        val key = normalize(query)
        // A query made only of whitespace normalizes to nothing and finds nothing without taking
        // the lock.
        val found = if (key.isEmpty()) emptyList() else synchronized(entries) {
            entries.filter { it.type in types && it.matches(key) }.map { it.info }
        }
        // No match gives null rather than an empty result; the callback itself may be null.
        callback?.invoke(if (found.isEmpty()) null else PreSearchResult(query, found))
    }

    private class Entry(val type: SearchEntityType, val info: SearchBaseInfo) {
        private val title = normalize(info.title.orEmpty())
        private val syllables = pinyin(info.title.orEmpty())

        /**
         * Only the start of the pinyin is tried: for syllables zhang, san the keys zhangsa and zs
         * match but san does not, while the title matches anywhere.
         */
        fun matches(key: String): Boolean = title.contains(key) ||
            syllables.joinToString("").startsWith(key) ||
            syllables.joinToString("") { it.take(1) }.startsWith(key)
    }

    companion object {
        private val entries = ArrayList<Entry>()
        /** The platform's (ICU) Chinese to pinyin conversion, tone marks dropped. */
        private val toPinyin by lazy { Transliterator.getInstance("Han-Latin; Latin-ASCII") }

        /** Puts an entry the program saw into the local index, in place of one with the same type and id. */
        @JvmStatic
        fun index(type: SearchEntityType, info: SearchBaseInfo) = synchronized(entries) {
            entries.removeAll { it.type == type && it.info.id == info.id }
            entries.add(Entry(type, info))
        }

        private fun normalize(text: String) = text.filterNot { it.isWhitespace() }.lowercase(Locale.ROOT)

        /** The words of the text with each Chinese character as its pinyin syllable, in lower case. */
        private fun pinyin(text: String): List<String> =
            toPinyin.transliterate(text).lowercase(Locale.ROOT).split(' ').filter { it.isNotEmpty() }
    }
}
