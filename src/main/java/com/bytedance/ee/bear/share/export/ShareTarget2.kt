package com.bytedance.ee.bear.share.export

/** Where a document is shared to, as the share panel binds it; handed on, no member read. */
class ShareTarget2
