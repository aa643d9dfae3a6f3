// Stand-in for the Lynx engine's element behavior (com.zenlafen.tasm.behavior): a tag and the native
// view it creates for that tag (none unless overridden).
package com.zenlafen.tasm.behavior

open class Behavior(val name: String) {
    open fun createUI(context: LynxContext): Any? = null
}
