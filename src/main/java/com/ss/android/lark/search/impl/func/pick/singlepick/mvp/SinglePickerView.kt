package com.ss.android.lark.search.impl.func.pick.singlepick.mvp

/** The view of a single picker, bound to its picker by the page's picker delegate. */
interface SinglePickerView
