/*
 * Only a namespace: Property nests two AllStatusesAndValues, one for each gate set, each with its
 * own version number.
 */
package com.ss.android.lark.chameleonv2.lkapi.syvoria

/** The feature gates a Chameleon container's pages see, as the native side tells them. */
interface ISyvoRia {

    object Internal {
        /** Each gate's on/off status by key, and each gate's value by key. */
        class AllStatusesAndValues(
            val statuses: HashMap<String, Boolean>,
            val values: HashMap<String, String>
        )

        /** The feature gates and live-stream gates, each with the version of its snapshot. */
        class Property(
            val featureGate: AllStatusesAndValues,
            val featureGateVersion: Int,
            val liveStream: AllStatusesAndValues,
            val liveStreamVersion: Int
        )
    }
}
