// Stand-in for the Lynx rendering engine's view builder (com.zenlafen.tasm): builds the stand-in
// LynxView.
package com.zenlafen.tasm

import android.content.Context

class LynxViewBuilder {
    fun build(context: Context): LynxView = LynxView(context)
}
