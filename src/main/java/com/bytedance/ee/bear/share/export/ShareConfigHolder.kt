/*
 * Exposes the one object that supplies a share panel's entries.
 */
package com.bytedance.ee.bear.share.export

/** Holds the share panel's configuration: the provider of its share entries. */
interface ShareConfigHolder {
    fun getShareConfig(): ShareItemProvider
}
