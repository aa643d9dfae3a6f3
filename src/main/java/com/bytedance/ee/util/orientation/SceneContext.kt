package com.bytedance.ee.util.orientation

/** How a page is turned as the device's sensor last read it. */
class SceneContext(val isLandscape: Boolean)
