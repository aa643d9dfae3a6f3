/*
 * Supplies the default page, loading and error layouts, building a new instance on every call so
 * callers never share layout state; the class is open so subclasses can replace any of them.
 */
package state.view

import docsession.ScenarioType2
import loading.page.ErrorLayout
import loading.page.LoadingLayout2
import loading.page.PageLayout
import loading.page.PageStateProvider

open class DefaultPageStateProvider : PageStateProvider {

    override fun getPageLayout(): PageLayout {
        return DefaultPageLayout()
    }

    override fun getScenarioTypes(): MutableList<ScenarioType2> {
        return super.getScenarioTypes()
    }

    override fun getLoadingLayout(): LoadingLayout2 {
        return DefaultLoadingLayout()
    }

    override fun getErrorLayout(): ErrorLayout {
        return DefaultErrorLayout()
    }
}
