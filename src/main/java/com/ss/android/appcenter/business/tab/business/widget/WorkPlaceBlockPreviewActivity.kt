// The workplace app center's workplace block preview page (see PreviewStandInActivity).
package com.ss.android.appcenter.business.tab.business.widget

import android.content.Context
import com.ss.android.appcenter.business.tab.business.preview.PreviewStandInActivity

/**
 * Opens this page through PreviewStandInActivity.start, which shows the given target as text;
 * JvmStatic lets Java callers use start as a static method.
 */
class WorkPlaceBlockPreviewActivity : PreviewStandInActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context, target: String?) = PreviewStandInActivity.start(context, WorkPlaceBlockPreviewActivity::class.java, target)
    }
}
