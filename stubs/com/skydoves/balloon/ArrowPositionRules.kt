// Stand-in for the Balloon popup library's arrow rule (com.skydoves.balloon): whether the arrow
// position is measured along the balloon or along its anchor.
package com.skydoves.balloon

enum class ArrowPositionRules {
    ALIGN_BALLOON,
    ALIGN_ANCHOR,
}
