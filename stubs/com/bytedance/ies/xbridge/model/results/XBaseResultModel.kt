// Stand-in for the web/lynx bridge SDK's result model base (com.bytedance.ies.xbridge.model): the
// names of the values a method returns.
package com.bytedance.ies.xbridge.model.results

abstract class XBaseResultModel {
    abstract fun provideResultList(): List<String>
}
