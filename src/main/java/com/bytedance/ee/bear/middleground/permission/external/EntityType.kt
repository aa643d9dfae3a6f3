package com.bytedance.ee.bear.middleground.permission.external

/** The kind of file that secret levels are filtered for; handed on, no member read. */
class EntityType
