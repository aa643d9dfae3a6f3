/*
 * Builds a point marking the start of a switch to the form view, at the caller's timestamp, and
 * hands it under the given token to a trace manager that Koin supplies lazily.
 */
package renvilix.stats

import com.bytedance.ee.bear.renvilix.statistic.RenvilixStatisticEventModel
import com.bytedance.ee.bear.renvilix.statistic.TraceManager
import org.koin.java.KoinJavaComponent

object RenvilixStatistics {
    private val statisticService: Lazy<TraceManager> = KoinJavaComponent.inject(TraceManager::class.java)

    private fun getStatisticService() = statisticService.value

    @JvmStatic
    fun reportFormSwitch(token: String, timestamp: Long, switchType: String?) {
        val pointModel = RenvilixStatisticEventModel.NormalPointModel.createPoint(
            "VIEW_FORM_SWITCH_START", timestamp
        )
        // The switch type extra is attached only when one is given, so a null type yields a point
        // without it.
        if (switchType != null) {
            pointModel.addExtra("switch_type", switchType)
        }
        getStatisticService().addNormalPoint(token, pointModel)
    }
}
