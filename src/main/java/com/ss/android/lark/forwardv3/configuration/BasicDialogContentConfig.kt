package com.ss.android.lark.forwardv3.configuration

import java.io.File

/** The content of a forward confirm dialog: its title, text and preview image. */
class BasicDialogContentConfig(val title: String?, val text: String?, val imageFile: File?)
