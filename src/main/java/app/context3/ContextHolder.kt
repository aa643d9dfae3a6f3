package app.context3

import android.content.Context

/** Holds the context a card and its views are made in. */
open class ContextHolder(val context: Context)
