/*
 * Swaps between a loading view and custom content. Through ContentCallback, it also lets
 * RenvilixLoadingWrapper ask whether the content shows already and tell it to show the content.
 */
package com.bytedance.ee.bear.renvilix.loading

import android.view.View
import com.bytedance.ee.bear.renvilix.card.viewmodel.ContentCallback

/** Holds a table page's loading view and then its content (the custom view), as [RenvilixLoadingWrapper] drives it. */
interface RenvilixLoadingContainer2 : ContentCallback {
    /**
     * Which ELoadingType this container provides.
     */
    val loadingType: ELoadingType

    fun setCustomView(customView: View?)

    fun setLoadingView(loadingView: View)

    fun getLoadingView(): View?

    fun setLoadingState(state: RenvilixLoadingWrapper.LoadingState?)

    /** Back to the content as it was first shown. */
    fun reset()

    /** Removes the content. */
    fun clear()
}
