package com.ss.android.lark.search.dto.info

/** The knowledge (AI answer) card a search shows over its results. */
class KnowledgeInSearchInfo : SearchBaseInfo()
