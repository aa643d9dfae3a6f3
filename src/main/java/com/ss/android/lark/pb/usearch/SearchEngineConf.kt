package com.ss.android.lark.pb.usearch

/**
 * One web search engine as the search settings hold it: its id, the url that a query is sent to, the
 * name shown, whether it is the chosen one, and the name of the url's query parameter.
 */
class SearchEngineConf(
    @JvmField val mid: String,
    @JvmField val murl: String,
    @JvmField val mname: String,
    @JvmField val mis_selected: Boolean,
    @JvmField val mquery_param: String,
)
