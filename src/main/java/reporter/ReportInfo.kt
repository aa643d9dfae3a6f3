/*
 * Holds the business, scene, event, optional page name and network flag for one report.
 */
package reporter

import com.ss.android.lark.appreciablelib.Biz
import com.ss.android.lark.appreciablelib.Event
import com.ss.android.lark.appreciablelib.Scene

data class ReportInfo(
    val biz: Biz,
    val scene: Scene,
    val event: Event,
    val page: String?,
    val needNet: Boolean
)
