package com.ss.android.lark.keyboard.edittext2.compat

import android.widget.EditText

/** The field's draft as rich text: its text with the mention and style spans on it; null before any text is set. */
fun EditText.getDraftRichText(): CharSequence? = text
