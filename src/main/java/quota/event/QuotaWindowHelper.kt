/*
 * Maps window-limit check results to the limit_type labels "7d" or "5h" and reduces any other
 * string to "".
 */
package quota.event

import com.ss.android.lark.mm.module.detail.quota.model.CheckQuotaResultType

public object QuotaWindowHelper {
    @JvmStatic
    public fun getLimitType(type: CheckQuotaResultType): String = when (type) {
        CheckQuotaResultType.WindowLimited7D, CheckQuotaResultType.MaskWindowLimited7D -> "7d"
        CheckQuotaResultType.WindowLimited5H, CheckQuotaResultType.MaskWindowLimited5H -> "5h"
        else -> ""
    }

    /**
     * null and unknown strings both give "".
     */
    @JvmStatic
    public fun normalizeLimitType(value: String?): String = if (value == "7d") {
        "7d"
    } else if (value == "5h") {
        "5h"
    } else {
        ""
    }
}
