package com.bytedance.ee.bear.renvilix.core.infoarch.arch

/** What a table's scene (a view or form of it) shows: whether it is still valid, and whether it is an old (v1) form. */
class SceneModel(val isInvalid: Boolean = false, val isFormV1: Boolean = false)
