package com.ss.android.lark.search.knowledge

import com.ss.android.lark.search.dto.info.KnowledgeInSearchInfo

/** What a knowledge card is bound to: the answer, its rank among the results and the scene. */
data class KnowledgeCardBindArgs(
    val renderInfo: KnowledgeInSearchInfo,
    val itemRank: Int,
    val sceneConfig: UnifiedKnowledgeCardScene,
)
