package com.bytedance.ee.bear.sheet.panel.oppanel

import com.bytedance.ee.bear.sheet.panel.SheetPanelViewModel

/** The data of the sheet's operation panel (its sort and freeze panels among them), shared in the activity. */
class OperationPanelHost : SheetPanelViewModel()
