package com.bytedance.ee.bear.contract.drive.sdk.entity.open

/** A file the drive opens for another business, with that business's open type. */
open class BaseOpenEntity(var bizType: Int? = null)
