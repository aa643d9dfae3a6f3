package com.ss.android.vc.irtc.impl.widget.cursor

/* Stand-in for the RTC engine's cursor widget: the renderer that draws nothing (no cursor shared). */
class CursorRendererEmpty : ICursorRenderer {
    override fun dismiss() {}
}
