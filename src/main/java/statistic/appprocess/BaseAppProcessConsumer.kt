/*
 * Specializes PowerLogMonitor with the fixed scene "app" and its tag.
 */
package statistic.appprocess

import com.bytedance.ee.bear.renvilix.statistic.common.PowerLogMonitor

class BaseAppProcessConsumer : PowerLogMonitor() {

    override fun getScene() = "app"

    override fun getTag() = "BaseAppProcessConsumer"

}
