// Stand-in for the Lynx engine's page context (com.zenlafen.tasm.behavior): the Android context a
// page's native views are made in.
package com.zenlafen.tasm.behavior

import android.content.Context
import android.content.ContextWrapper

open class LynxContext(base: Context) : ContextWrapper(base)
