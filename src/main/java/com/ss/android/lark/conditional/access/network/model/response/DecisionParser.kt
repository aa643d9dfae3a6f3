/*
 * Pulls typed fields out of an action's loose params map.
 */
package com.ss.android.lark.conditional.access.network.model.response

/** Reads the parts of a decision's action. */
object DecisionParser {

    /** The device challenge that an action asks for; its type is null when it asks for none. */
    class DeviceChallenge(val challengeType: Int?)

    /**
     * A missing or non-numeric challengeType gives null; 2.7 becomes 2.
     */
    @JvmStatic
    fun parseDeviceChallenge(action: DecisionData.Action): DeviceChallenge =
        DeviceChallenge((action.params["challengeType"] as? Number)?.toInt())
}
