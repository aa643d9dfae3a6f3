package com.ss.android.lark.safearea

/** Where a page shows its dialogs, inside the screen's safe area. */
class SafeAreaRepository
