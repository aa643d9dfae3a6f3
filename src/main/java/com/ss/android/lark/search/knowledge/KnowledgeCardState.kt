/*
 * The display states of the knowledge card. KnowledgeStreamView.setState uses them to decide which
 * entries show.
 */
package com.ss.android.lark.search.knowledge

/**
 * The states of the knowledge card over a search's results: first loading, loading from the
 * internet, collapsed by the user, expanded by the user, reduced again, and finished with a short
 * answer that needs no expanding.
 */
enum class KnowledgeCardState {
    /**
     * This is the state before any state has been set.
     */
    UNKNOW,
    INIT_LOADING,
    INTERNET_LOADING_STATE,
    USER_COLLECT,
    USER_EXPAND,
    REDUCE_STATE,
    SHORT_FINISH,
}
