/*
 * Checks that SplitLinePresenter's state holds only the margins from the latest setSplitLineData
 * call. There are none at first, the pair once given, and none again after data without a pair, so
 * new data replaces the old rather than merging with it.
 */
package split.line

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SplitLinePresenterTest {
    @Test
    fun theStateFollowsTheLastDataSet() {
        val presenter = SplitLinePresenter()
        assertNull(presenter.getSplitLineState().topAndBottomMarginPair)
        presenter.setSplitLineData(SplitLineVMData(8 to 12), null)
        assertEquals(8 to 12, presenter.getSplitLineState().topAndBottomMarginPair)
        presenter.setSplitLineData(SplitLineVMData(), null)
        assertNull(presenter.getSplitLineState().topAndBottomMarginPair)
    }
}
