package app.search.result3

import com.ss.android.lark.search.dto.info.SearchBaseInfo

/** What a page finds for a keyword before the search itself answers (such as the local pinyin matches). */
class PreSearchResult(val query: String, val results: List<SearchBaseInfo>)
