package com.bytedance.ee.bear.share.export

/** The share panel's events, as the share export names them (the same events as settings.ShareDialogListener). */
interface ShareDialogListener : settings.ShareDialogListener
