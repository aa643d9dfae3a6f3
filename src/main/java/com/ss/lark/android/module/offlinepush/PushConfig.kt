/*
 * Gathers the offline push module's settings into an immutable object built with its Builder. Each
 * setter stores one value and returns the builder, so calls chain. build() copies every value into
 * the config at that moment, so later setter calls on the same builder leave an already built
 * config unchanged.
 */
package com.ss.lark.android.module.offlinepush

import android.app.Application
import com.ss.lark.android.module.offlinepush.v2.PushMessageListener

/** What the offline push module registers the app with: its identity, device, network setup and listeners. */
class PushConfig private constructor(builder: Builder) {
    /**
     * Every field is a val read from the builder once. The listeners and the task are the same
     * objects the builder held.
     */
    val application: Application = builder.application
    val appId: Int = builder.appId
    val appName: String = builder.appName
    val channel: String = builder.channel
    val versionName: String = builder.versionName
    val versionCode: Int = builder.versionCode
    val updateVersionCode: Int = builder.updateVersionCode
    val deviceId: String = builder.deviceId
    val installId: String = builder.installId
    val region: String = builder.region
    val tenantId: String = builder.tenantId
    val userAgent: String = builder.userAgent
    val hostName: String = builder.hostName
    val processName: String = builder.processName
    /**
     * Null when the builder was given no task; the two listeners below behave the same way.
     */
    val networkInitTask: Runnable? = builder.networkInitTask
    val clickListener: OfflinePushClickListener? = builder.clickListener
    val messageListener: PushMessageListener? = builder.messageListener

    /**
     * The application is the only required value. Numbers left unset stay 0, strings left unset
     * stay "", and the task and listeners stay null.
     */
    class Builder(internal val application: Application) {
        internal var appId = 0
        internal var appName = ""
        internal var channel = ""
        internal var versionName = ""
        internal var versionCode = 0
        internal var updateVersionCode = 0
        internal var deviceId = ""
        internal var installId = ""
        internal var region = ""
        internal var tenantId = ""
        internal var userAgent = ""
        internal var hostName = ""
        internal var processName = ""
        internal var networkInitTask: Runnable? = null
        internal var clickListener: OfflinePushClickListener? = null
        internal var messageListener: PushMessageListener? = null

        /**
         * apply returns the builder itself, so setAppId(1).setAppName(name) chains.
         */
        fun setAppId(value: Int) = apply { appId = value }
        fun setAppName(value: String) = apply { appName = value }
        fun setChannel(value: String) = apply { channel = value }
        /**
         * The only setter that takes null: a null version name is stored as "", keeping
         * versionName non-null.
         */
        fun setVersionName(value: String?) = apply { versionName = value ?: "" }
        fun setVersionCode(value: Int) = apply { versionCode = value }
        fun setUpdateVersionCode(value: Int) = apply { updateVersionCode = value }
        fun setDeviceId(value: String) = apply { deviceId = value }
        fun setInstallId(value: String) = apply { installId = value }
        fun setRegion(value: String) = apply { region = value }
        fun setTenantId(value: String) = apply { tenantId = value }
        fun setUserAgent(value: String) = apply { userAgent = value }
        fun setHostName(value: String) = apply { hostName = value }
        fun setProcessName(value: String) = apply { processName = value }
        fun setNetworkInitTask(value: Runnable?) = apply { networkInitTask = value }
        fun setClickListener(value: OfflinePushClickListener?) = apply { clickListener = value }
        fun setMessageListener(value: PushMessageListener?) = apply { messageListener = value }

        /**
         * Can be called more than once; each call makes a separate config from the builder's
         * current values.
         */
        fun build() = PushConfig(this)
    }
}
