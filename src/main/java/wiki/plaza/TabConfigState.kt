/*
 * Tracks tab setup from idle through loading to a loaded list of per-tab requests.
 */
package wiki.plaza

/**
 * tab配置状态
 */
sealed interface TabConfigState {
    object IdleTabState : TabConfigState
    object LoadingTabState : TabConfigState

    data class Loaded(val tabPageConfigs: ArrayList<PlazaListRequest>) : TabConfigState
}
