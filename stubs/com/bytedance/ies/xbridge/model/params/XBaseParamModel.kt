// Stand-in for the web/lynx bridge SDK's param model base (com.bytedance.ies.xbridge.model): the
// names of the params a method reads.
package com.bytedance.ies.xbridge.model.params

abstract class XBaseParamModel {
    abstract fun provideParamList(): List<String>
}
