/*
 * Reads the manifest meta-data on each call. An unknown package or missing meta-data gives an
 * empty channel and deploy mode 0. The KA check builds on the channel.
 */
package com.ss.android.lark.utils

import android.content.Context
import android.content.pm.PackageManager

/**
 * The channel the package was built for and how it is deployed, read from the manifest's
 * meta-data ("BUILD_CHANNEL", "DEPLOY_MODE"). A KA (key account) package is one built for a
 * single customer: its channel starts with "ka".
 */
object PackageChannelManager {
    private const val KEY_CHANNEL = "BUILD_CHANNEL"
    private const val KEY_DEPLOY_MODE = "DEPLOY_MODE"

    /**
     * Null when the package is not found or the manifest has no meta-data block.
     */
    private fun metaData(context: Context) = try {
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    /** The build's channel; empty when the manifest names none. */
    @JvmStatic
    fun getBuildPackageChannel(context: Context): String = metaData(context)?.getString(KEY_CHANNEL) ?: ""

    /** The deploy mode number the build was given; 0 when not named. */
    @JvmStatic
    fun getDeployMode(context: Context): Int = metaData(context)?.getInt(KEY_DEPLOY_MODE, 0) ?: 0

    /**
     * A case-insensitive prefix test: "KA_x" and "kaTest" count, and an empty channel does not.
     */
    @JvmStatic
    fun isKABuildPackage(context: Context): Boolean = getBuildPackageChannel(context).startsWith("ka", ignoreCase = true)
}
