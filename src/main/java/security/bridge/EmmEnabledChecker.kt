/*
 * Answers GuideCondition: the guide shows only when EMMServiceProvider returns something other
 * than EMMServiceEmptyImpl.
 */
package security.bridge

import app.monitor7.GuideCondition
import com.ss.android.lark.emm.empty.EMMServiceEmptyImpl
import com.ss.android.lark.ka.emm.EMMServiceProvider

class EmmEnabledChecker : GuideCondition {
    override fun shouldShow(): Boolean {
        return EMMServiceProvider.getService() !is EMMServiceEmptyImpl
    }
}
