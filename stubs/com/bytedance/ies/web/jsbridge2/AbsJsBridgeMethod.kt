// Stand-in for the web bridge SDK's base of a bridge method taking P and answering R (an outside
// SDK no registry serves): the members the program's methods override.
package com.bytedance.ies.web.jsbridge2

abstract class AbsJsBridgeMethod<P, R> {
    abstract fun getPermissionGroup(): PermissionGroup

    abstract fun onTerminate()
}
