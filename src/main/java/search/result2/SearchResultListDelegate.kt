package search.result2

import app.search.result3.SearchResultProcessor
import com.ss.android.lark.general.search.fragment.common.resultview.ResultListViewModel
import feature.FeatureGate

/**
 * Neither flag is taken from the view model: both getters read the feature gate on every access,
 * so they report the same value.
 */
class SearchResultListDelegate(override val viewModel: ResultListViewModel): SearchResultProcessor {

    override val isSearchFinished: Boolean get() {
        return FeatureGate.isFeatureEnabled()
    }

    override val isLoadingMore: Boolean get() {
        return FeatureGate.isFeatureEnabled()
    }

}
