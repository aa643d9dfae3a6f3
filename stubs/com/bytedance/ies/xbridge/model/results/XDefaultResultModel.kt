// Stand-in for the web/lynx bridge SDK's result model of a method that returns no values.
package com.bytedance.ies.xbridge.model.results

class XDefaultResultModel : XBaseResultModel() {
    override fun provideResultList(): List<String> = emptyList()
}
