package com.bytedance.ee.bear.sheet.tab.jsdata

/** One tab (worksheet) of a spreadsheet as the sheet tab panel lists it; the panel code reads no member. */
class SheetTabItem
