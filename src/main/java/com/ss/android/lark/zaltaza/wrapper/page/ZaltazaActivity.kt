package com.ss.android.lark.zaltaza.wrapper.page

import androidx.appcompat.app.AppCompatActivity

/** The activity that shows the Flutter module's pages. */
open class ZaltazaActivity : AppCompatActivity()
