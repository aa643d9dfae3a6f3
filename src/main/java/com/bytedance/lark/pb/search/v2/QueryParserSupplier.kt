package com.bytedance.lark.pb.search.v2

/** One parser that the search service runs over the query before searching, named by [name]. */
class QueryParserSupplier(val name: String)
