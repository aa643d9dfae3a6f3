// The workplace app center's app center preview page (see PreviewStandInActivity).
package com.ss.android.appcenter.business.tab.business.preview

import android.content.Context

/**
 * Shows the preview target as text; start opens it with the target in the intent, and JvmStatic
 * lets Java call start directly.
 */
class AppCenterPreviewActivity : PreviewStandInActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context, target: String?) = PreviewStandInActivity.start(context, AppCenterPreviewActivity::class.java, target)
    }
}
