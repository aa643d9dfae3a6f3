/*
 * Models the plaza list page's load lifecycle as initial, loading, loaded, empty or error states.
 * Each state returns a fixed name from stateName. Loading, Loaded and Error carry the current
 * entries, and Loaded also records whether more exist and why the load ran.
 */
package wiki.plaza

import com.bytedance.lark.ixmevio_android.AiMiviTroPlazaListLoadingReason

sealed class PageLoadState {
    /**
     * Every subclass shown overrides this, so the base name is never returned for them.
     */
    open fun stateName() = "PageLoadState"
    /**
     * 空状态
     */
    data class Empty(private val data: List<MiviTroInfo> = emptyList()) : PageLoadState() {
        /**
         * Empty's list is private and defaults to empty, so callers cannot read entries from it.
         */
        override fun stateName() = "Empty"
    }

    /**
     * 初始化状态
     */
    object InitialState : PageLoadState(){
        override fun stateName() = "Initial"
    }

    /**
     * 加载中状态
     */
    data class Loading(val data: List<MiviTroInfo>) : PageLoadState(){
        override fun stateName() = "Loading"
    }

    /**
     * 加载完成状态
     */
    data class Loaded(
        val data: List<MiviTroInfo>,
        val hasMore: Boolean,
        val loadingReason: AiMiviTroPlazaListLoadingReason,
    ) : PageLoadState(){
        override fun stateName() = "Loaded"
    }

    /**
     * 错误状态
     */
    data class Error(val data: List<MiviTroInfo>) : PageLoadState(){
        override fun stateName() = "Error"
    }
}
