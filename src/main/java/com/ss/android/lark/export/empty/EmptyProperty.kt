package com.ss.android.lark.export.empty

import com.ss.android.lark.export.entity.preview.BaseProperty

/** The props of an empty card element (a plain rounded layout). */
class EmptyProperty : BaseProperty()
