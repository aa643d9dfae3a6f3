package wiki.plaza

/**
 * 页面意图
 */
sealed interface PlazaIntent {

    // 刷新
    object RefreshIntent : PlazaIntent

    // 加载更多
    object LoadMoreIntent : PlazaIntent
}
