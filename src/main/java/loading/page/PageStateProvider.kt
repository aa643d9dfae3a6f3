package loading.page

import docsession.ScenarioType2

/**
 * Supplies the layouts of a page's states: its content, loading and error.
 */
interface PageStateProvider {
    fun getPageLayout(): PageLayout

    fun getLoadingLayout(): LoadingLayout2

    fun getErrorLayout(): ErrorLayout

    /** The states this provider's layouts serve: all of them unless it says otherwise. */
    fun getScenarioTypes(): MutableList<ScenarioType2> = ScenarioType2.values().toMutableList()
}
