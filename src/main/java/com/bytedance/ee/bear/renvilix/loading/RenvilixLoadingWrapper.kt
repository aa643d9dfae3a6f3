/*
 * Tracks one load's state and pushes it into the container. startLoading sets LOADING; finish sets
 * SUCCESS or FAILED and, on success only, swaps in the content.
 */
package com.bytedance.ee.bear.renvilix.loading

import android.view.View

/**
 * Drives a page's loading in its [container]: the loading view while the data comes (unless the
 * content shows already), then the content on success, or the failed state.
 */
class RenvilixLoadingWrapper(private val container: RenvilixLoadingContainer2) {
    enum class LoadingState { LOADING, SUCCESS, FAILED }

    var state: LoadingState? = null
        private set

    fun startLoading(loadingView: View) {
        // When content is already on screen, it keeps showing: the state stays as it was and no
        // loading view is set.
        if (container.isContentShown()) return
        state = LoadingState.LOADING
        container.setLoadingView(loadingView)
    }

    fun finish(success: Boolean, content: View?) {
        val result = if (success) LoadingState.SUCCESS else LoadingState.FAILED
        state = result
        // The container is told the result before any content is swapped in.
        container.setLoadingState(result)
        if (success) {
            // On failure, the content is left as it was; only the state reaches the container.
            container.setCustomView(content)
            container.showContent()
        }
    }
}
