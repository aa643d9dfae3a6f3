/*
 * Abstract popup base that computes its sizes once, in the constructor: a fixed default size
 * converted from dp to pixels, and a content area equal to the screen size minus padding on both
 * sides. Subclasses read these values through protected getters, and nothing recomputes them
 * later.
 */
package popup.workplace

import android.content.Context
import com.ss.android.appcenter.R
import com.ss.android.appcenter.common.util.ScreenUtils2
import com.ss.android.appcenter.common.util.ViewUtils2
import dimens.DensityUtils

abstract class WorkplacePopupBase(context: Context) : WorkplacePopup {
    private val defaultWidth: Int
    private val defaultHeight: Int
    private val contentWidth: Int
    private val contentHeight: Int

    init {
        this.defaultWidth = ViewUtils2.dpToPx(174f)
        this.defaultHeight = ViewUtils2.dpToPx(180f)
        // The padding is subtracted twice, once for each side: a 1080 px screen with 24 px padding
        // gives 1080 - 48 = 1032.
        this.contentWidth = ScreenUtils2.getScreenWidth(context) - DensityUtils.getDimensionPixelSize(context, R.dimen.workplace_popups_biz_h_padding) * 2
        this.contentHeight = ScreenUtils2.getScreenHeight(context) - DensityUtils.getDimensionPixelSize(context, R.dimen.workplace_popups_biz_v_padding) * 2
    }

    protected fun getDefaultHeight(): Int {
        return this.defaultHeight
    }

    protected fun getDefaultWidth(): Int {
        return this.defaultWidth
    }

    protected fun getContentHeight(): Int {
        return this.contentHeight
    }

    protected fun getContentWidth(): Int {
        return this.contentWidth
    }
}
