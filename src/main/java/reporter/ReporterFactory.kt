/*
 * Creates a reporter of the requested subclass and attaches a ReportInfo built from the given
 * arguments before returning it.
 */
package reporter

import com.ss.android.lark.appreciablelib.Biz
import com.ss.android.lark.appreciablelib.Event
import com.ss.android.lark.appreciablelib.Scene
import com.ss.android.lark.mail.impl.monitor.report.BaseReporter

object ReporterFactory {

    fun <T : BaseReporter> createReporter(
        clazz: Class<T>,
        biz: Biz,
        scene: Scene,
        event: Event,
        page: String?,
        needNet: Boolean
    ): T {
        // The reflective call needs an accessible no-argument constructor on clazz; otherwise it
        // throws.
        val obj = clazz.newInstance()
        obj.setReportInfo(ReportInfo(biz, scene, event, page, needNet))
        return obj
    }
}
