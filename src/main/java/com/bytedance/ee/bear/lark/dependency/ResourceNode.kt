package com.bytedance.ee.bear.lark.dependency

/**
 * The documents' settings node as the host hands it on: [cacheTimeout] is how long, in minutes, a
 * content security (DLP) check result stays cached before the system checks again.
 */
class ResourceNode(val cacheTimeout: Int = 10)
