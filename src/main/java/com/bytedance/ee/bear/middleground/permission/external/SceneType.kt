package com.bytedance.ee.bear.middleground.permission.external

/** The scene in which secret levels are chosen; handed on, no member read. */
class SceneType
