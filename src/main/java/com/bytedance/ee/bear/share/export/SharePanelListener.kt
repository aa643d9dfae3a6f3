package com.bytedance.ee.bear.share.export

/** Listens to a share panel that the share view factory creates (the events of settings.ShareDialogListener). */
interface SharePanelListener : settings.ShareDialogListener
