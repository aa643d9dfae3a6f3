package com.ss.android.lark.general.search.fragment.impl.pinyin

import app.search.result3.PreSearchResult
import com.bytedance.lark.pb.search.v2.SearchEntityType
import com.ss.android.lark.search.dto.info.SearchBaseInfo
import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType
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
        val found = if (key.isEmpty()) emptyList() else synchronized(entries) {
            entries.filter { it.type in types && it.matches(key) }.map { it.info }
        }
        callback?.invoke(if (found.isEmpty()) null else PreSearchResult(query, found))
    }

    private class Entry(val type: SearchEntityType, val info: SearchBaseInfo) {
        private val title = normalize(info.title.orEmpty())
        private val syllables = title.map { syllable(it) }

        fun matches(key: String): Boolean = title.contains(key) ||
            syllables.joinToString("").startsWith(key) ||
            syllables.joinToString("") { it.take(1) }.startsWith(key)
    }

    companion object {
        private val entries = ArrayList<Entry>()
        private val format = HanyuPinyinOutputFormat().apply {
            caseType = HanyuPinyinCaseType.LOWERCASE
            toneType = HanyuPinyinToneType.WITHOUT_TONE
            vCharType = HanyuPinyinVCharType.WITH_V
        }

        /** Puts an entry the program saw into the local index, in place of one with the same type and id. */
        @JvmStatic
        fun index(type: SearchEntityType, info: SearchBaseInfo) = synchronized(entries) {
            entries.removeAll { it.type == type && it.info.id == info.id }
            entries.add(Entry(type, info))
        }

        private fun normalize(text: String) = text.filterNot { it.isWhitespace() }.lowercase(Locale.ROOT)

        /** The first reading of a Chinese character; any other character stands for itself. */
        private fun syllable(c: Char): String =
            PinyinHelper.toHanyuPinyinStringArray(c, format)?.firstOrNull() ?: c.toString()
    }
}
