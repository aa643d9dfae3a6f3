package com.bytedance.ee.bear.bitable.anniex.env

/** The access key the tables' Lynx resource packages are stored under on the device. */
class BundleKeyProvider(val appKey: String)
