package com.norriren.common_selection.selectionhandle

/** Which end of a text selection a handle marks. */
enum class SelectionHandleType { START, END }
