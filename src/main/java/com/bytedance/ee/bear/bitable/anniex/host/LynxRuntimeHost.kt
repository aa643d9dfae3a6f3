/*
 * Resolves a bundle to a file uri. It looks first directly in the channel folder, then in
 * numerically named version folders from newest to oldest, and reports the version it used.
 */
package com.bytedance.ee.bear.bitable.anniex.host

import android.content.Context
import android.net.Uri
import java.io.File

/**
 * Finds the tables' Lynx resource packages on the device: a bundle of a channel lies under
 * files/lynx_packages/<access key>/<channel>/<bundle> (the folder's name after the channel is its
 * version when it has one: .../<channel>/<version>/<bundle>).
 */
class LynxRuntimeHost {

    /** Where the bundle is (a file uri, null when missing), why not, and the package version. */
    class ResourceConfig(val path: String?, val failMsg: String?, val version: Long)

    fun createConfig(context: Context, accessKey: String, channel: String, bundle: String): ResourceConfig {
        val channelDir = File(File(File(context.filesDir, "lynx_packages"), accessKey), channel)
        /**
         * A bundle lying directly in the channel folder wins and reports version 0.
         */
        File(channelDir, bundle).takeIf { it.isFile }?.let { return ResourceConfig(Uri.fromFile(it).toString(), null, 0) }
        /**
         * Only entries whose names parse as a Long count. A missing channel folder makes listFiles
         * return null, which leaves no versions.
         */
        val versions = channelDir.listFiles()?.mapNotNull { dir -> dir.name.toLongOrNull()?.let { it to dir } }.orEmpty()
        /**
         * Highest version first: with folders 3 and 12, folder 12 is checked before folder 3.
         */
        for ((version, dir) in versions.sortedByDescending { it.first }) {
            val file = File(dir, bundle)
            if (file.isFile) return ResourceConfig(Uri.fromFile(file).toString(), null, version)
        }
        return ResourceConfig(null, "no package of channel $channel holds $bundle", 0)
    }
}
