package com.ss.android.lark.search.dto.info

/** A wiki page found by a search, with the space document it is. */
class SearchWikiInfo(var spaceInfo: SearchSpaceInfo? = null) : SearchBaseInfo()
