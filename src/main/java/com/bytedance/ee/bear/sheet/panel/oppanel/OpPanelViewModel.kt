package com.bytedance.ee.bear.sheet.panel.oppanel

import com.bytedance.ee.bear.sheet.panel.SheetPanelViewModel

/** The data of the sheet's newer operation panel, shared in the activity. */
class OpPanelViewModel : SheetPanelViewModel()
