package com.bytedance.ee.bear.share.export

/** The state of the share panel a target is bound to; handed on, no member read. */
class SharePanelState
