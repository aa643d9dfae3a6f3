package com.bytedance.ee.bear.share.export

/** The share panel's events, as the share export names them: the listener the share view factory's panels take. */
typealias ShareDialogListener = SharePanelListener
