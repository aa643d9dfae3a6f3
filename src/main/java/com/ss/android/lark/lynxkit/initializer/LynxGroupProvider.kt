/*
 * A null result is not cached, so getLynxGroup asks again next time.
 */
package com.ss.android.lark.lynxkit.initializer

import com.zenlafen.tasm.LynxGroup

/** Makes the Lynx group (shared script context) of a tag when a container first asks for it. */
interface LynxGroupProvider {
    fun provideGroup(): LynxGroup?
}
