package com.ss.android.lark.main.widget.doc.model

/** The document a user chose for the documents widget, as the widget's list stores it. */
data class UserDocsStruct(
    val applink: String,
    val token: String,
    val type: Int,
    val name: String,
)
