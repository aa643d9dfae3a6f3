/*
 * Holds each device's id and online flag; the list defaults to empty.
 */
package com.ss.android.lark.passport.signinsdk_api.entity

/** The account's signed-in devices and whether each is online. */
class DevicesStatus(val devices: List<DeviceStatus> = emptyList()) {
    class DeviceStatus(val deviceId: String?, val online: Boolean)
}
