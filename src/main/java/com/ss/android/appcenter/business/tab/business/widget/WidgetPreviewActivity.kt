// The workplace app center's widget preview page (see PreviewStandInActivity).
package com.ss.android.appcenter.business.tab.business.widget

import android.content.Context
import com.ss.android.appcenter.business.tab.business.preview.PreviewStandInActivity

/**
 * Opens this page via the shared start of PreviewStandInActivity, showing the given target;
 * JvmStatic makes start callable statically from Java.
 */
class WidgetPreviewActivity : PreviewStandInActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context, target: String?) = PreviewStandInActivity.start(context, WidgetPreviewActivity::class.java, target)
    }
}
