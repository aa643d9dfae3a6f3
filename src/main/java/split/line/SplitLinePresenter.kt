/*
 * Keeps the latest SplitLineVMData given to setSplitLineData and turns its margin pair into a
 * SplitLinePadding on request.
 */
package split.line

import splitview.SplitLinePadding
import splitview.SplitLineParams

class SplitLinePresenter {

    private var splitLineData: SplitLineVMData? = null


    fun setSplitLineData(splitLineData: SplitLineVMData, callback: SplitLineCallback?) {
        this.splitLineData = splitLineData
    }

    fun getSplitLineState(): SplitLinePadding {
        // Before any data is set, a default-constructed padding is returned instead of failing.
        val splitLineData = this.splitLineData ?: return SplitLinePadding()
        // The pair may itself be null and is passed through unchanged.
        return SplitLinePadding(splitLineData.topAndBottomMarginPair)
    }

    fun getSplitLineStyle(): SplitLineParams {
        return SplitLineParams()
    }
}
