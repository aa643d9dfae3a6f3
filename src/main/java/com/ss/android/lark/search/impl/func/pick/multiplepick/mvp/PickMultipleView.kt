package com.ss.android.lark.search.impl.func.pick.multiplepick.mvp

/** The view of a multiple picker page, handed to the page's pick callback with the picker it shows. */
interface PickMultipleView
