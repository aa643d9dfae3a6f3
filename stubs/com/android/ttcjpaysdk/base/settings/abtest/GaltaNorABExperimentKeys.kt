// Stand-in for the payment SDK's A/B experiments (com.android.ttcjpaysdk.base.settings.abtest). No
// experiment server is here: an experiment's value is what the program set, else its default.
package com.android.ttcjpaysdk.base.settings.abtest

class GaltaNorABExperimentKeys private constructor(private val defaultValue: String) {
    @Volatile
    var value: String? = null

    /** The experiment's value ([exposure]: whether reading it counts as an exposure). */
    fun d(exposure: Boolean): String = value ?: defaultValue

    companion object {
        private val hostScanType = GaltaNorABExperimentKeys("0")

        /** The experiment that says how the calling app's risk info is gathered. */
        @JvmStatic
        fun G(): GaltaNorABExperimentKeys = hostScanType
    }
}
