// Stand-in for the Lynx rendering engine's view (com.zenlafen.tasm): no engine runs here, so the
// view is an empty frame that the program can place and hand around.
package com.zenlafen.tasm

import android.content.Context
import android.widget.FrameLayout

open class LynxView(context: Context) : FrameLayout(context)
