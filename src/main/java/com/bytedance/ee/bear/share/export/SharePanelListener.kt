package com.bytedance.ee.bear.share.export

/** Listens to a share panel that the share view factory creates. */
interface SharePanelListener
