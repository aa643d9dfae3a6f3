/*
 * Sends device-check results as analytics events. Each method copies its input into a new
 * JSONObject and passes it to Statistics.sendEvent under a fixed event name, keeping no state
 * between calls.
 */
package security.detect

import app.emulator.EmulatorResult
import app.emulator.MaybeEmulatorResult
import com.ss.android.lark.statistics.Statistics
import org.json.JSONObject

internal object DetectStatsReporter {

    /**
     * The rooted value is sent unchanged as a string.
     */
    fun reportRootDetect(rooted: String) {
        val args = JSONObject()
        args.put("rooted", rooted)
        Statistics.sendEvent("scs_root_detect_rooted_dev", args)
    }

    fun reportEmulatorDetect(data: EmulatorResult) {
        val args = JSONObject()
        args.put("category", data.category)
        args.put("value", data.value)
        args.put("reason", data.reason)
        Statistics.sendEvent("scs_emulator_detect_is_emulator_dev", args)
    }

    /**
     * This method sends the same three keys as reportEmulatorDetect but under its own event name,
     * so MaybeEmulatorResult reports stay separate from EmulatorResult ones.
     */
    fun reportMaybeEmulatorDetect(data: MaybeEmulatorResult) {
        val args = JSONObject()
        args.put("category", data.category)
        args.put("value", data.value)
        args.put("reason", data.reason)
        Statistics.sendEvent("scs_emulator_detect_maybe_emulator_dev", args)
    }

}
