package com.ss.android.lark.search.widget

/** A picker of one search result, bound to its view by the page's picker delegate. */
class SinglePicker
